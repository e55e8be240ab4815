/*
 * Checks that IdGenerator gives 32 lowercase hex digits. They should begin with the address bytes
 * and end in a 32-bit counter that grows by one per call. A null address should still give a
 * well-formed ID.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class IdGeneratorTest {

    @Test
    public void idsAreHexWithAddressFirstAndCounterAdvancing() {
        String first = IdGenerator.generate(InetAddress.getLoopbackAddress());
        String second = IdGenerator.generate(InetAddress.getLoopbackAddress());

        assertTrue(first, first.matches("[0-9a-f]{32}"));
        assertTrue(first.startsWith("7f000001"));
        long counter = Long.parseLong(first.substring(24), 16);
        // The mask lets the counter wrap: ffffffff should be followed by 00000000.
        assertEquals((counter + 1) & 0xFFFFFFFFL, Long.parseLong(second.substring(24), 16));
        assertTrue(IdGenerator.generate(null).matches("[0-9a-f]{32}"));
    }
}
