/*
 * Keeps two statistics timestamps in the speech_stats preferences; the request time reads 0 until
 * set, while the upload time is seeded on its first read.
 */
package com.didi.speechsynthesizer.publicutility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The statistics times: the last upload request and the last confirmed upload.
 */
public final class SharePreferencesUtils {

    private static final String LAST_REQUEST_STAT_TIME = "last_request_stat_time";
    private static final String LAST_UPLOAD_STAT_TIME = "last_upload_stat_time";

    /**
     * Looked up on every call; the platform caches the instance per name, so this stays cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("speech_stats", Context.MODE_PRIVATE);
    }

    public static long getLastRequestStatTime(Context context) {
        return prefs(context).getLong(LAST_REQUEST_STAT_TIME, 0);
    }

    public static void setLastRequestStatTime(Context context, long time) {
        prefs(context).edit().putLong(LAST_REQUEST_STAT_TIME, time).apply();
    }

    /**
     * Before the first upload, the time of the first look, which the first record takes: the first
     * upload covers the records from then on.
     */
    public static long getLastUploadStatTime(Context context) {
        if (!prefs(context).contains(LAST_UPLOAD_STAT_TIME)) {
            // apply updates memory at once, so the getLong just after returns this time and not 0,
            // and later calls return the stored value.
            setLastUploadStatTime(context, System.currentTimeMillis());
        }
        return prefs(context).getLong(LAST_UPLOAD_STAT_TIME, 0);
    }

    public static void setLastUploadStatTime(Context context, long time) {
        prefs(context).edit().putLong(LAST_UPLOAD_STAT_TIME, time).apply();
    }
}
