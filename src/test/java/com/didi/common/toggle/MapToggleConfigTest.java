/*
 * Pins how MapToggleConfig picks a map vendor and answers its flags from toggles set through
 * hundredseventeenvhklotwc_2. The fake contexts differ only in their package name.
 */
package com.didi.common.toggle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.hundredseventeenvhklotwc_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapToggleConfigTest {

    @After
    public void tearDown() {
        // The toggles are shared static state, so each test clears them to start with every toggle
        // off.
        hundredseventeenvhklotwc_2.clearToggles();
    }

    private static Context app(String packageName) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                // Returning itself as the application context keeps the overridden package name
                // visible to code that asks for the application context first.
                return this;
            }

            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void togglesDecideTheVendorOfTheirPackages() {
        Context driver = app("com.huaxiaozhu.driver");
        Context provider = app("com.didichuxing.provider");
        // With no toggles, the driver package is given a different vendor than it asked for, while
        // the provider package keeps its request.
        assertEquals(MapVendor.DIDI, MapToggleConfig.resolveVendor(MapVendor.GOOGLE, driver));
        assertEquals(MapVendor.TENCENT, MapToggleConfig.resolveVendor(MapVendor.TENCENT, provider));
        // Turning on both toggles flips both answers: each package now gets the vendor the other
        // one got before.
        hundredseventeenvhklotwc_2.setToggle("didimap_android_new_map_type_toggle", true, null);
        hundredseventeenvhklotwc_2.setToggle("sofa_driver_didi_map", true, null);
        assertEquals(MapVendor.TENCENT, MapToggleConfig.resolveVendor(MapVendor.GOOGLE, driver));
        assertEquals(MapVendor.DIDI, MapToggleConfig.resolveVendor(MapVendor.TENCENT, provider));
    }

    @Test
    public void didiglobalPackagesGetGoogleAndUnlistedKeepTheRequest() {
        // This passenger package is given another vendor than it asked for, while an unlisted
        // package keeps its request.
        assertEquals(MapVendor.GOOGLE, MapToggleConfig.resolveVendor(MapVendor.DIDI, app("com.didiglobal.passenger")));
        assertEquals(MapVendor.TENCENT, MapToggleConfig.resolveVendor(MapVendor.TENCENT, app("com.example.other")));
        // The real application context, with the test app's package, keeps the requested vendor as
        // well.
        assertEquals(MapVendor.DMAP_ONLY, MapToggleConfig.resolveVendor(MapVendor.DMAP_ONLY, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void flagsAnswerFromTheToggles() {
        assertFalse(MapToggleConfig.isMapTypeToggleOn());
        // With no toggles, the flags are off and the navigation feature is the empty string.
        assertEquals("", MapToggleConfig.getNaviFeature());
        assertFalse(MapToggleConfig.isGoogleTileShown(app("com.huaxiaozhu.rider")));
        hundredseventeenvhklotwc_2.setToggle("didimap_android_map_type_toggle", true, null);
        // The third argument carries the toggle's parameters; getNaviFeature reads its
        // NAVI_FEATURE entry, here lane.
        hundredseventeenvhklotwc_2.setToggle("didimap_android_hwi_navi_feature_toggle", true,
                Collections.singletonMap("NAVI_FEATURE", "lane"));
        hundredseventeenvhklotwc_2.setToggle("hawaii_show_google_tile_toggle", true, null);
        assertTrue(MapToggleConfig.isMapTypeToggleOn());
        assertEquals("lane", MapToggleConfig.getNaviFeature());
        assertTrue(MapToggleConfig.isGoogleTileShown(app("com.huaxiaozhu.rider")));
        // The tile flag also depends on the package: the same toggle answers true for the rider
        // package and false for an unlisted one.
        assertFalse(MapToggleConfig.isGoogleTileShown(app("com.example.other")));
    }
}
