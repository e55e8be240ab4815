/*
 * An SQLite table, one per application, holding each synthesized or failed text with its time,
 * local day and error kind. insert files a record after making sure the first-upload time is set;
 * the queries read by time range, by day, or by day and kind, and deleteBefore prunes old rows.
 */
package com.didi.speechsynthesizer.stat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.publicutility.SharePreferencesUtils;
import com.didi.speechsynthesizer.publicutility.TimeUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The synthesis records the statistics upload reads: one row per text, with its time, day and error
 * kind (0 synthesized; 1 network failure, 2 offline, 3 bad reply, 4 HTTP status, 5 server error).
 */
public class StatsDb extends SQLiteOpenHelper {

    private static final String TABLE = "records";
    private static StatsDb instance;

    private final Context context;
    /** Records being written right now. */
    private final AtomicInteger writing = new AtomicInteger();

    private StatsDb(Context context) {
        super(context, "speech_stats.db", null, 1);
        this.context = context;
    }

    /** One database per application. */
    public static synchronized StatsDb getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The cached helper is replaced whenever it was built for a different application context.
        if (instance == null || instance.context != app) {
            instance = new StatsDb(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time is epoch milliseconds, date the yyyy-MM-dd day and error the kind from insert.
        db.execSQL("CREATE TABLE " + TABLE + " (time INTEGER, date TEXT, text TEXT, error INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records a text with its synthesis result: 0, or the code the synthesis callback heard.
     */
    public void insert(String text, int code) {
        // The first record takes the first look at the upload time, so the first upload covers it.
        SharePreferencesUtils.getLastUploadStatTime(context);
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("time", now);
        // A copy, as the uploader formats with sdfDate on its own thread.
        values.put("date", ((DateFormat) TimeUtils.sdfDate.clone()).format(new Date(now)));
        values.put("text", text);
        // Checked in order: 0 gives 0; 4000 and up give 5; 3004 gives 2; 3001 to 3003 give 1; 3500
        // to 3999 give 3; anything else, such as HTTP 404, gives 4. Example: 3997 passes none of
        // the earlier tests and, being at least 3500, is kind 3.
        values.put("error", code == 0 ? 0 : code >= SpeechConstants.SERVER_ERROR_START ? 5
                : code == 3004 ? 2 : code > 3000 && code < 3004 ? 1 : code >= 3500 ? 3 : 4);
        // Lowered in finally, so the counter returns to its old value even if the insert throws.
        writing.incrementAndGet();
        try {
            getWritableDatabase().insert(TABLE, null, values);
        } finally {
            writing.decrementAndGet();
        }
    }

    /**
     * True while at least one insert is in progress.
     */
    public boolean isUploading() {
        return writing.get() > 0;
    }

    /** The records from time from (inclusive) to time to (exclusive). */
    public Cursor queryRecords(long from, long to) {
        // Rows are ordered by time; the half-open range lets consecutive windows share a bound
        // without counting a row twice.
        return getReadableDatabase().query(TABLE, null, "time >= ? AND time < ?",
                new String[]{String.valueOf(from), String.valueOf(to)}, null, null, "time");
    }

    public int countByDate(String date) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "date = ?", new String[]{date});
    }

    /** The texts of the day's records with the error kind code. */
    public Cursor queryErrors(String code, String date) {
        // code is the error kind as text, for example "3" for bad replies.
        return getReadableDatabase().query(TABLE, new String[]{"text"}, "error = ? AND date = ?",
                new String[]{code, date}, null, null, "time");
    }

    public void deleteBefore(long time) {
        // Strictly before, so a row at exactly time is kept.
        getWritableDatabase().delete(TABLE, "time < ?", new String[]{String.valueOf(time)});
    }
}
