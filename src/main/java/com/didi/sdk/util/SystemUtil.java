/*
 * Reads the platform's ANDROID_ID for this app without taking a Context from the caller.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.provider.Settings;

public final class SystemUtil {

    private SystemUtil() {
    }

    /**
     * The device id the platform gives this app, or "" where it gives none.
     */
    public static String getIMEI() {
        Context context;
        try {
            // currentApplication is reached by reflection; if the lookup or the call fails, the
            // context stays null and the method returns an empty string instead of throwing.
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            context = null;
        }
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
