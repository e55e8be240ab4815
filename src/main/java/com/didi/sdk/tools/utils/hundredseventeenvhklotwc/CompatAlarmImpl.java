/*
 * AlarmScheduler selects this class for certain devices. Delay, interval and the cancel-then-set
 * replacement all behave as in AlarmImpl; only the clock type changes, so alarms scheduled here do
 * not wake a sleeping device.
 */
package com.didi.sdk.tools.utils.hundredseventeenvhklotwc;

import android.app.PendingIntent;
import android.content.Context;

// Schedules non-wakeup alarms in place of wakeup ones.
final class CompatAlarmImpl extends AlarmImpl {

    @Override
    public void setWakeup(Context ctx, long triggerDelayMs, PendingIntent alarmIntent) {
        super.setNonWakeup(ctx, triggerDelayMs, alarmIntent);
    }

    @Override
    public void setRepeatingWakeup(Context ctx, long triggerDelayMs, long intervalMs, PendingIntent alarmIntent) {
        super.setRepeatingNonWakeup(ctx, triggerDelayMs, intervalMs, alarmIntent);
    }

}
