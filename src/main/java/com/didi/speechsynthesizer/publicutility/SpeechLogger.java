/*
 * Writes the synthesizer's log lines under one tag, with a logD overload that takes a tag of its
 * own.
 */
package com.didi.speechsynthesizer.publicutility;

import android.util.Log;

public final class SpeechLogger {

    private static final String TAG = "SpeechSynthesizer";

    public static void logD(String msg) {
        logD(TAG, msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logV(String msg) {
        Log.v(TAG, msg);
    }

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static void logW(String msg) {
        Log.w(TAG, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }
}
