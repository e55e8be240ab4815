/*
 * Robolectric tests for StatUploader. It reads the synthesis records that OnlineSynthesizer stores
 * in StatsDb and posts them as a per-day summary to the speechsynthesizer.stats.url endpoint.
 * Records are deleted once a post succeeds. Upload timing lives in SharePreferencesUtils as the
 * last upload time and the last request time, and the tests move these back to make an upload due
 * or to open a long gap. Every synthesis goes to a TtsHandler set up before each test.
 */
package com.didi.speechsynthesizer.stat;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.didi.speechsynthesizer.online.OnlineSynthesizer;
import com.didi.speechsynthesizer.online.SynthesisTask;
import com.didi.speechsynthesizer.publicutility.SharePreferencesUtils;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.TtsHandler;
import stubserver.TtsStatsHandler;

@RunWith(RobolectricTestRunner.class)
public class StatUploaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        System.setProperty("speechsynthesizer.tts.url", StubServer.serve("/tts", new TtsHandler()));
    }

    @After
    public void tearDown() {
        System.clearProperty("speechsynthesizer.tts.url");
        System.clearProperty("speechsynthesizer.stats.url");
    }

    /**
     * Runs one synthesis and waits up to about 5 s for it to add a record to StatsDb. Errors are
     * ignored because failed syntheses are recorded too.
     */
    private void synthesize(String text) throws InterruptedException {
        int count = records();
        new OnlineSynthesizer(context, text, new SynthesisTask(Collections.emptyMap()), (t, c, s) -> { }).start();
        for (int i = 0; i < 250 && records() == count; i++) {
            Thread.sleep(20);
        }
    }

    private int records() {
        // The range 0 to Long.MAX_VALUE counts every stored record, and try-with-resources closes
        // the cursor.
        try (Cursor cursor = StatsDb.getInstance(context).queryRecords(0, Long.MAX_VALUE)) {
            return cursor.getCount();
        }
    }

    @Test
    public void firstUploadPostsTheDaySynthesesAndErrorsOnceAndDeletesThem() throws Exception {
        TtsStatsHandler stats = new TtsStatsHandler();
        System.setProperty("speechsynthesizer.stats.url", StubServer.serve("/ttsrec", stats));
        synthesize("你好");
        // Empty text fails at the server, which adds one error record.
        synthesize("");
        StatUploader.upload(context);

        assertEquals(1, stats.records.size());
        JsonObject day = stats.records.get(0).getAsJsonObject();
        // Counts arrive as strings: two syntheses and one error. The error list groups failed
        // texts under their error code, each group with its own pv.
        assertEquals("2", day.get("pv").getAsString());
        assertEquals("1", day.get("errorNum").getAsString());
        assertEquals("[{\"errorCode\":\"5\",\"pv\":\"1\",\"text\":[\"\"]}]", day.get("error").toString());
        // A successful post deletes the records it uploaded.
        assertEquals(0, records());

        // not due again within half an hour
        synthesize("再见");
        StatUploader.upload(context);
        assertEquals(1, stats.records.size());
        assertEquals(1, records());
    }

    @Test
    public void emptyRangeAndLongGapPostNothingAndFailedPostKeepsRecords() throws Exception {
        AtomicInteger posts = new AtomicInteger();
        System.setProperty("speechsynthesizer.stats.url", StubServer.serve("/ttsrec", exchange -> {
            posts.incrementAndGet();
            // Every post gets a non-zero err_no, so no post counts as successful.
            StubServer.replyJson(exchange, "{\"err_no\":\"1\"}");
        }));
        // With no records stored, nothing is posted.
        StatUploader.upload(context);
        assertEquals(0, posts.get());

        synthesize("你好");
        // Moving the last upload 360 days back and clearing the last request time makes an upload
        // due over a very long range. Nothing is posted, yet the stored record is removed.
        SharePreferencesUtils.setLastUploadStatTime(context, System.currentTimeMillis() - 360 * 86400000L);
        SharePreferencesUtils.setLastRequestStatTime(context, 0);
        StatUploader.upload(context);
        assertEquals(0, posts.get());
        assertEquals(0, records());

        // half an hour and one more text later, uploads go on from the gap
        long lastUpload = SharePreferencesUtils.getLastUploadStatTime(context);
        synthesize("再见");
        SharePreferencesUtils.setLastRequestStatTime(context, 0);
        // This post fails, so the record stays and the last upload time is not moved forward.
        StatUploader.upload(context);
        assertEquals(1, posts.get());
        assertEquals(1, records());
        assertEquals(lastUpload, SharePreferencesUtils.getLastUploadStatTime(context));
    }
}
