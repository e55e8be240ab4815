/*
 * Writes info and error messages to the Android log under the shared Constants.logTag tag.
 */
package com.didichuxing.afanty.common.util;

import android.util.Log;

public class LogUtil {

    public static void info(String message) {
        Log.i(Constants.logTag, message);
    }


    public static void error(String message) {
        Log.e(Constants.logTag, message);
    }

}
