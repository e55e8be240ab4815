/*
 * Static logcat wrappers under the caller's tag: d writes at debug level, fi at info level.
 */
package com.kf.universal.base.log;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * 重要日志，以 info 级别输出
     */
    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
