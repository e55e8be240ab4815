/*
 * Sends error messages with their throwables to the Android log through one shared instance; error
 * uses the fixed tag, errorWithTag the caller's own tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * 日志: writes the SDK's error log.
 */
public final class LogService {
    private static final String TAG = "LogService";
    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void error(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

    public void errorWithTag(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
