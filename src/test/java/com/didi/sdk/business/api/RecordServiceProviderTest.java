/*
 * Tests AudioRecordConfig parsing and the building of permission Params. parse refuses to run on
 * the main thread, so offMain runs it on a new single-thread executor. Future.get returns the
 * result or wraps any thrown exception in ExecutionException.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;
import com.didi.sdk.business.api.RecordServiceProvider.PermissionHelper.Params;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class RecordServiceProviderTest {

    private static <T> T offMain(Callable<T> job) throws Exception {
        // The Robolectric test thread is the main thread. The executor's thread is not, so parse
        // accepts it there.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    @Test
    public void parseReadsServerConfigInMillis() throws Exception {
        AudioRecordConfig config = offMain(() -> AudioRecordConfig.parse(
                "{\"microphone_no_response_time\":30,\"prolonged_duration\":600}"));
        // Server values are in seconds and are converted to milliseconds: 30 becomes 30000 and 600
        // becomes 600000.
        assertEquals(30000, config.getGrantPermisTimeout());
        assertEquals(600000, config.getProlongedRecordTime());
        // With no server config, the permission timeout is 180000 ms.
        assertEquals(180000, AudioRecordConfig.createDefault().getGrantPermisTimeout());
    }

    @Test
    public void parseRejectsMainThreadEmptyAndMalformedText() throws Exception {
        try {
            // On the main thread, parse throws IllegalStateException even for valid text such as
            // "{}".
            AudioRecordConfig.parse("{}");
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            offMain(() -> AudioRecordConfig.parse(""));
            fail();
        } catch (ExecutionException expected) {
            // An empty string fails with NullPointerException, which reaches the test wrapped by
            // Future.get.
            assertTrue(expected.getCause() instanceof NullPointerException);
        }
        // Truncated JSON returns null instead of throwing.
        assertNull(offMain(() -> AudioRecordConfig.parse("{\"max_retry\":")));
    }

    @Test
    public void permissionParamsFullScreen() {
        Params params = new Params.Builder().setPosition(4, 8).setFullScreen().build();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // setFullScreen overrides the earlier setPosition. The active region then covers the whole
        // display, taken from system display metrics.
        assertEquals(new Rect(0, 0, metrics.widthPixels, metrics.heightPixels), params.getActiveRegion());
        assertEquals(Params.MODE_DEFAULT, params.getMode());
    }
}
