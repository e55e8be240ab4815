/*
 * Registers modules into a fresh hundredseventeenvhklotwc_2. It checks that 14 components of
 * distinct classes were added and that SCRIPT was stored under the key "hummerx.js".
 */
package com.didi.hummer.hundredseventeencmwha;

import static org.junit.Assert.assertEquals;

import com.didi.hummer.context.hundredseventeenvhklotwc_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HummerModuleRegisterTest {

    @Test
    public void registersComponentsThenEvaluatesScript() {
        hundredseventeenvhklotwc_2 context = new hundredseventeenvhklotwc_2();
        HummerModuleRegister.register(context);
        assertEquals(14, context.components.size());
        // Collecting the component classes into a set catches a duplicate registration: two
        // components of one class would shrink the set below 14.
        assertEquals(14, new HashSet<>(context.components.stream().map(Object::getClass).toList()).size());
        assertEquals(HummerModuleRegister.SCRIPT, context.scripts.get("hummerx.js"));
    }
}
