/*
 * Chooses a MapVendor and reads feature switches based on the host application's package name.
 * resolveVendor matches the package name against a fixed list. In some cases it consults a named
 * switch through hundredseventeenvhklotwc_2, and for packages not on the list it returns the
 * vendor the caller asked for. The other methods look up single named switches the same way and
 * read the boolean from hundredseventeenbuwmb(). getNaviFeature also reads a string parameter. All
 * members are static and keep no state between calls.
 */
package com.didi.common.toggle;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.hundredseventeenqwhnp;
import com.didichuxing.apollo.sdk.hundredseventeenvhklotwc_2;

/**
 * Configuration of different app package and provider should be resolved here.
 */
public class MapToggleConfig {

    private static final String RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String HUAXIAOZHU_DRIVER_PACKAGE = "com.huaxiaozhu.driver";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String GLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String GLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String DIDIGLOBAL_VENDOR = "didiglobal";
    private static final String DIDI_VENDOR = "didi";
    private static final String TENCENT_VENDOR = "tencent";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String SOFA_DRIVER_DIDI_MAP = "sofa_driver_didi_map";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    public static MapVendor resolveVendor(MapVendor type, Context context) {
        // An empty package name, from a null context or application context, matches no exact
        // entry and falls to the final branch, so the requested type is returned unchanged.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        // For this package every requested type except GOOGLE resolves to DIDI, DMAP_ONLY
        // included.
        if (packageName.equals(RIDER_PACKAGE)) {
            if (type == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (type == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (packageName.equals(HUAXIAOZHU_DRIVER_PACKAGE)) {
            // Gives TENCENT when hundredseventeenbuwmb() is true for NEW_MAP_TYPE_TOGGLE,
            // otherwise DIDI, whatever type was requested.
            if (hundredseventeenvhklotwc_2.hundredseventeenvhklotwc(NEW_MAP_TYPE_TOGGLE).hundredseventeenbuwmb()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // Here the switch can only force DIDI; when it is off the caller's type is kept.
            if (hundredseventeenvhklotwc_2.hundredseventeenvhklotwc(SOFA_DRIVER_DIDI_MAP).hundredseventeenbuwmb()) {
                return MapVendor.DIDI;
            } else {
                return type;
            }
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            // From here on, each listed package maps to a fixed vendor regardless of the requested
            // type.
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GLOBAL_DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.contains(DIDIGLOBAL_VENDOR)) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else {
            // Unlisted packages keep the requested vendor as passed in, null included.
            return type;
        }
    }

    public static boolean isMapTypeToggleOn() {
        // Reads only the MAP_TYPE_TOGGLE switch; unlike resolveVendor, no package check is made.
        return hundredseventeenvhklotwc_2.hundredseventeenvhklotwc(MAP_TYPE_TOGGLE).hundredseventeenbuwmb();
    }

    /**
     * Returns the NAVI_FEATURE parameter of the navi feature toggle, or an empty string when the toggle is off.
     */
    public static String getNaviFeature() {
        hundredseventeenqwhnp toggle = hundredseventeenvhklotwc_2.hundredseventeenvhklotwc(HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.hundredseventeenbuwmb()) {
            // The looked-up value is cast to String, so a value of another type here would throw
            // ClassCastException.
            return (String) toggle.hundredseventeenxbodymt().hundredseventeenvhklotwc(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    public static boolean isGoogleTileShown(Context context) {
        // Only the rider package can show the tile, and for it the result follows
        // HAWAII_GOOGLE_TILE_TOGGLE, looked up with an extra true argument. A null context or any
        // other package gives false.
        if (context == null) {
            return false;
        }
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        if (packageName.equals(RIDER_PACKAGE)) {
            return hundredseventeenvhklotwc_2.hundredseventeenvhklotwc(HAWAII_GOOGLE_TILE_TOGGLE, true).hundredseventeenbuwmb();
        } else {
            return false;
        }
    }

    public static boolean isAvailable() {
        // Returns true unconditionally, with no package or switch check.
        return true;
    }
}
