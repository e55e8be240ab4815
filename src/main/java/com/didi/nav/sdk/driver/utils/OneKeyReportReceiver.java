/*
 * Handles both one-key report actions in one receiver. A successful notify reports a traffic event
 * with the report id from the result and the type stored at the last click. When the current
 * location is missing, the event uses the position stored at that click, so the notify depends on
 * an earlier click.
 */
package com.didi.nav.sdk.driver.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.map.common.TrafficEventManager;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavLocationProvider;
import com.didi.sdk.keyreport.unity.ReportItem;
import com.didi.sdk.keyreport.unity.fromserver.ReportResult;

/**
 * Receives the one-key report broadcasts. A click records the item's type and position in
 * DriverReportState, and a later notify result reads them back.
 */
final class OneKeyReportReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action does nothing.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            // 65535 means no known action; 0 is the click action and 1 is the notify action. Any
            // other action is ignored.
            char actionIndex = 65535;
            int hashCode = action.hashCode();
            // The hash test only narrows the choice and equals decides, so a different action with
            // the same hash falls through unmatched.
            if (hashCode != -450163270) {
                if (hashCode == 1968618815 && action.equals("one_key_report_click_action")) {
                    actionIndex = 0;
                }
            } else if (action.equals("one_key_report_notify_action")) {
                actionIndex = 1;
            }
            // Index 0 goes to the else branch below; 1 handles the notify; 65535 matches neither
            // branch, so nothing happens.
            if (actionIndex != 0) {
                if (actionIndex == 1) {
                    // An absent extra gives null, which the next check drops.
                    ReportResult reportResult = (ReportResult) intent.getSerializableExtra("one_key_report_notify_result");
                    // Only results with errno 0 are reported; a missing or failed result is
                    // dropped.
                    if (reportResult != null && reportResult.errno == 0) {
                        // A live location takes precedence over the stored click position.
                        LatLng currentLatLng = NavLocationProvider.getCurrentLatLng();
                        if (currentLatLng != null) {
                            // Uses the type stored at the last click and the report id from this
                            // result.
                            TrafficEventManager.getInstance().reportTrafficEvent(DriverReportState.reportType, reportResult.report_id, currentLatLng);
                        } else {
                            // No current location: use the position remembered from the clicked report item
                            TrafficEventManager.getInstance().reportTrafficEvent(DriverReportState.reportType, reportResult.report_id, new LatLng(Double.parseDouble(DriverReportState.latitude), Double.parseDouble(DriverReportState.longitude)));
                        }
                    }
                }
            } else {
                // A null showInfo or mapParameter leaves the earlier stored type or position in
                // place for the next notify.
                ReportItem reportItem = (ReportItem) intent.getSerializableExtra("one_key_report_item_data");
                // A missing item leaves all stored values as they were.
                if (reportItem != null) {
                    if (reportItem.showInfo != null) {
                        DriverReportState.reportType = reportItem.showInfo.report_type;
                    }
                    if (reportItem.mapParameter != null) {
                        // Latitude and longitude are always written together, from the same item.
                        DriverReportState.latitude = reportItem.mapParameter.latitude;
                        DriverReportState.longitude = reportItem.mapParameter.longitude;
                    }
                }
            }
        }
    }
}
