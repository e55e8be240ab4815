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
        logV(TAG, msg);
    }

    public static void logV(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logI(String msg) {
        logI(TAG, msg);
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logW(String msg) {
        logW(TAG, msg);
    }

    public static void logW(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logE(String msg) {
        logE(TAG, msg);
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
