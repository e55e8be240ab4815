/*
 * Supplies night-mode resources by mapping skin attribute names to fixed drawable or color ids,
 * and falls back to the caller's default for any name it does not know.
 */
package com.didi.nav.sdk.driver.widget;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.SkinResourceProvider;

public class NightSkinProvider extends SkinResourceProvider {
    @Override
    public int getResourceId(String attrName, int defaultValue) {
        // Attribute names must match exactly and are case-sensitive; for example
        // "statusBarTextColor" yields the night status text color, while "StatusBarTextColor"
        // falls through to the default.
        switch (attrName) {
            case "statusBarBgIcon":
                return R.drawable.nav_status_bar_night_bg;
            case "statusBarTextColor":
                return R.color.nav_status_night_text_color;
            case "statusBarVoiceIcon":
                return R.drawable.nav_status_voice_night_icon;
            case "statusBarBatteryChargeBgIcon":
                return R.drawable.nav_status_battery_charge_bg_night_icon;
            case "statusBarBatteryBgIcon":
                return R.drawable.nav_status_battery_bg_night_icon;
            case "statusBarGpsStrongIcon":
                return R.drawable.nav_status_gps_strong_night_icon;
            case "statusBarGpsWeakIcon":
                // Each case returns directly, so there is no fall-through between attributes.
                return R.drawable.nav_status_gps_weak_icon;
            case "statusBarBatteryChargeIcon":
                return R.drawable.nav_status_charge_night_icon;
            case "statusBarBatteryIcon":
                return R.drawable.nav_status_battery_night_white_clip;
            case "etaEdaTextColor":
                return R.color.nav_eta_eda_text_night_color;
            case "etaEdaNumberTextColor":
                return R.color.nav_eta_eda_number_text_night_color;
            case "navNormalInfoTextColor":
                return R.color.nav_normal_info_text_night_color;
            case "navNormalEntranceTextColor":
                return R.color.nav_normal_entrance_text_night_color;
            case "statusBarGpsWeakTextColor":
                return R.color.nav_status_gps_weak_text_color;
            // Returning the caller's default keeps unknown or new attributes working without
            // listing them here, and a null attrName makes the string switch throw a
            // NullPointerException.
            default:
                return defaultValue;
        }
    }
}
