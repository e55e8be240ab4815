/*
 * Checks that DeviceUtil.getImei returns the ANDROID_ID secure setting from the application's
 * content resolver, and an empty string rather than null when that setting is unset.
 */
package com.didi.unifylogin.base.utils;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

    @Test
    public void imeiIsThePlatformDeviceIdOrEmpty() {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Clearing the setting first makes the empty-string case hold whatever ran before.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, null);
        assertEquals("", DeviceUtil.getImei());
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", DeviceUtil.getImei());
    }
}
