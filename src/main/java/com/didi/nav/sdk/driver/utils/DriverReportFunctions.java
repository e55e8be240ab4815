/*
 * Registers and unregisters one shared receiver for the one-key report click and notify actions; a
 * static reference makes sure it is registered at most once.
 */
package com.didi.nav.sdk.driver.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers the one-key report receiver.
 */
public final class DriverReportFunctions {

    /**
     * Non-null exactly while the receiver is registered through this class.
     */
    private static BroadcastReceiver receiver;

    private DriverReportFunctions() {
    }

    public static void register(Context context) {
        // A second register does nothing until unregister clears the receiver.
        if (receiver != null) {
            return;
        }
        receiver = new OneKeyReportReceiver();
        IntentFilter filter = new IntentFilter("one_key_report_click_action");
        filter.addAction("one_key_report_notify_action");
        // From API 33 on, the not-exported flag keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregister(Context context) {
        if (receiver != null) {
            // Clearing the field lets a later register create and register a new receiver.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
