/*
 * Covers three library parts. PoiBaseApiImpl.reverseGeo runs against a MapApiServer served by
 * StubServer, and its answer comes through RequestCallback. PoiLogger writes lines to a file and
 * to an optional sink. PerfTracker reports through OmegaSDK once per reset. The tests share static
 * settings: the poibase.mapapi.url property, PoiBaseConfig.DEBUG and PoiLogger's file and sink.
 * The logger test sets them back at its end.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.model.RequestCallback;
import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import stubserver.MapApiServer;
import stubserver.StubServer;
import testsupport.MainLooperWait;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {

    /**
     * Holds a ReverseGeoResult on success or the IOException on failure; null until a callback
     * runs.
     */
    private Object reply;

    private void reverseGeo(double lat, double lng) throws InterruptedException {
        String url = StubServer.serve("/mapapi", new MapApiServer());
        // StubServer.serve returns a URL ending in the served path, and the property gets that URL
        // with the trailing /mapapi cut off.
        System.setProperty("poibase.mapapi.url", url.substring(0, url.length() - "/mapapi".length()));
        new PoiBaseApiImpl(RuntimeEnvironment.getApplication()).reverseGeo(lat, lng, new RequestCallback<ReverseGeoResult>() {
            public void onSuccess(ReverseGeoResult result) {
                reply = result;
            }
            public void onFail(IOException e) {
                reply = e;
            }
        });
        // Pumps the main looper for up to 5 s until a callback has filled reply; on timeout reply
        // stays null and the caller's cast or instanceof check fails.
        MainLooperWait.idleUntil(() -> reply != null, 5000);
    }

    @Test
    public void reverseGeoGivesTheNearestPlace() throws Exception {
        reverseGeo(31.2, 121.33);
        assertEquals("Shanghai Hongqiao Railway Station", ((ReverseGeoResult) reply).name);
    }

    @Test
    public void failedReverseGeoReachesOnFail() throws Exception {
        // A latitude of 95 lies outside -90 to 90, so the lookup should end in onFail.
        reverseGeo(95, 121.33);
        assertTrue(reply instanceof IOException);
    }

    @Test
    public void loggerWritesBackendFileAndSink() throws Exception {
        StringBuilder sink = new StringBuilder();
        File file = File.createTempFile("poi", ".log");
        PoiBaseConfig.DEBUG = true;
        LogBackend.setEnabled(true);
        PoiLogger.setLogFile(file);
        PoiLogger.logSink = null;
        PoiLogger.warn("Net", "lost", true);
        // The sink is attached only after warn; the empty sink after idling shows nothing from
        // that earlier call reaches a sink set later.
        PoiLogger.logSink = sink::append;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", sink.toString());
        PoiLogger.info("Net", "timeout", true);
        shadowOf(Looper.getMainLooper()).idle();
        // Expected form: #, the time to milliseconds, the tag in brackets, then the message, e.g.
        // #09:15:02.317 [Net] timeout.
        assertTrue(sink.toString(), sink.toString().matches("#\\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\[Net\\] timeout\n"));
        // The file gets both lines, level letter, tag and message, in call order.
        assertEquals("W/Net: lost\nI/Net: timeout\n", new String(Files.readAllBytes(file.toPath())));
        PoiLogger.logSink = null;
        PoiLogger.setLogFile(null);
        PoiBaseConfig.DEBUG = false;
    }

    @Test
    public void perfTrackerReportsFirstValuesOncePerReset() {
        PerfTracker tracker = PerfTracker.getInstance();
        tracker.reset();
        OmegaSDK.clearTrackedEvents();
        tracker.setMapVendor(1);
        // Only the first vendor set before a report should count, so the report carries 1, not 2.
        tracker.setMapVendor(2);
        tracker.markMapCreated();
        tracker.markTime(PerfTracker.splashStartTime);
        tracker.fillDefaultsAndReport();
        // A second report without a reset should send nothing, leaving one tracked event.
        tracker.fillDefaultsAndReport();
        assertEquals(1, OmegaSDK.getTrackedEvents().size());
        Map<String, Object> attrs = OmegaSDK.getTrackedEvents().get(0).getAllAttrs();
        assertEquals("map_element_show_time", OmegaSDK.getTrackedEvents().get(0).getEventId());
        assertEquals(1, attrs.get(PerfTracker.mapVendor));
        assertTrue(attrs.get(PerfTracker.mapCreateTime) instanceof Long);
        assertTrue(attrs.get(PerfTracker.splashStartTime) instanceof Long);
        // mapShowTime was never marked, so it is expected to be filled with -1.
        assertEquals(-1, attrs.get(PerfTracker.mapShowTime));
        tracker.reset();
        // After reset the report goes out again, giving a second event.
        tracker.fillDefaultsAndReport();
        assertEquals(2, OmegaSDK.getTrackedEvents().size());
    }
}
