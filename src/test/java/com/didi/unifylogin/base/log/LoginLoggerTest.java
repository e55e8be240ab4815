/*
 * Checks that LoginLogger sends each line to the printer set in LogPrinters with the "[ LoginSDK ]
 * " prefix and drops lines while the printer is null.
 */
package com.didi.unifylogin.base.log;

import static org.junit.Assert.assertEquals;

import com.didi.unifylogin.base.config.LogPrinters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginLoggerTest {

    @Test
    public void logGoesToPrinterWithPrefixAndNowhereWithoutOne() {
        List<String> printed = new ArrayList<>();
        LogPrinters.setPrinter(printed::add);
        LoginLogger.getInstance().log("hello");
        LogPrinters.setPrinter(null);
        // Logged after the printer is removed, so it must not appear.
        LoginLogger.getInstance().log("lost");
        assertEquals(List.of("[ LoginSDK ] hello"), printed);
    }
}
