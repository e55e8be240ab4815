/*
 * Tests the broadcast receivers that DriverReportFunctions registers. A click broadcast carries a
 * report item with its type and a kept position. A later notify broadcast with errno 0 then adds
 * one report to TrafficEventManager's list. setUp clears that list and the current location,
 * registers, and sends the click, so every test starts with an item pending. tearDown unregisters.
 */
package com.didi.nav.sdk.driver.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didi.map.common.TrafficEventManager;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavLocationProvider;
import com.didi.sdk.keyreport.unity.ReportItem;
import com.didi.sdk.keyreport.unity.fromserver.ReportResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverReportFunctionsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the singleton's own list. setUp clears it because entries left by one test would
     * otherwise be seen by the next.
     */
    private final List<TrafficEventManager.Report> reports = TrafficEventManager.getInstance().getReports();

    @Before
    public void setUp() {
        reports.clear();
        // Clearing the location makes tests that never set one fall back to the position stored in
        // the clicked item.
        NavLocationProvider.setCurrentLatLng(null);
        DriverReportFunctions.register(context);
        ReportItem item = new ReportItem();
        item.showInfo = new ReportItem.ShowInfo();
        item.showInfo.report_type = 7;
        item.mapParameter = new ReportItem.MapParameter();
        item.mapParameter.latitude = "39.9";
        item.mapParameter.longitude = "116.3";
        send(new Intent("one_key_report_click_action").putExtra("one_key_report_item_data", item));
    }

    @After
    public void tearDown() {
        DriverReportFunctions.unregister(context);
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
        // Under Robolectric, sendBroadcast only queues delivery. Idling the main looper runs the
        // receivers before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void notify(int errno) {
        ReportResult result = new ReportResult();
        result.errno = errno;
        result.report_id = "r1";
        send(new Intent("one_key_report_notify_action").putExtra("one_key_report_notify_result", result));
    }

    @Test
    public void reportsAtCurrentLocation() {
        // When a current location exists, the report uses it (30.5, 114.3) instead of the item's
        // 39.9, 116.3.
        NavLocationProvider.setCurrentLatLng(new LatLng(30.5, 114.3));
        notify(0);
        assertEquals(1, reports.size());
        assertEquals(Integer.valueOf(7), reports.get(0).type);
        assertEquals("r1", reports.get(0).reportId);
        assertEquals(new LatLng(30.5, 114.3), reports.get(0).latLng);
    }

    @Test
    public void reportsAtKeptPositionWithoutLocation() {
        notify(0);
        // With no current location, the position comes from the item's latitude and longitude
        // strings, parsed into a LatLng.
        assertEquals(new LatLng(39.9, 116.3), reports.get(0).latLng);
    }

    @Test
    public void ignoresFailedResultAndOtherActions() {
        // A non-zero errno adds nothing, and an unknown action is ignored. After unregister, even
        // a successful notify adds nothing.
        notify(1);
        send(new Intent("one_key_report_other_action"));
        DriverReportFunctions.unregister(context);
        notify(0);
        assertTrue(reports.isEmpty());
    }
}
