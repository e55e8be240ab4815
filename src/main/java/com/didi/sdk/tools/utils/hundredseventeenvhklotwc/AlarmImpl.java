/*
 * Schedules one-shot and repeating alarms through AlarmManager on the elapsed-realtime clock, so
 * delays count from the moment of the call and are unaffected by wall-clock changes. Each method
 * checks its inputs, looks up the system service, cancels any alarm already set for the same
 * PendingIntent and then sets the new one. A null context, a null intent or a missing AlarmManager
 * makes the call return without effect. Wakeup variants use the clock type that wakes the device;
 * non-wakeup variants wait until it is awake.
 */
package com.didi.sdk.tools.utils.hundredseventeenvhklotwc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

class AlarmImpl {

    public void setNonWakeup(Context ctx, long triggerDelayMs, PendingIntent alarmIntent) {
        if (ctx == null || alarmIntent == null)
            return;

        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (mgr == null)
            return;

        // Cancelling first makes a repeated call a reschedule: requesting a 5000 ms delay twice
        // leaves one alarm, due 5000 ms after the second call.
        mgr.cancel(alarmIntent);
        mgr.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + triggerDelayMs, alarmIntent);
    }

    public void setWakeup(Context ctx, long triggerDelayMs, PendingIntent alarmIntent) {
        if (ctx == null || alarmIntent == null)
            return;

        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (mgr == null)
            return;

        mgr.cancel(alarmIntent);
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + triggerDelayMs, alarmIntent);
    }

    public void setRepeatingNonWakeup(Context ctx, long triggerDelayMs, long intervalMs, PendingIntent alarmIntent) {
        if (ctx == null || alarmIntent == null)
            return;

        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (mgr == null)
            return;

        mgr.cancel(alarmIntent);
        // The first trigger is elapsedRealtime() plus triggerDelayMs; intervalMs goes to
        // AlarmManager as given.
        mgr.setRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + triggerDelayMs, intervalMs, alarmIntent);
    }

    public void setRepeatingWakeup(Context ctx, long triggerDelayMs, long intervalMs, PendingIntent alarmIntent) {
        if (ctx == null || alarmIntent == null)
            return;

        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (mgr == null)
            return;

        mgr.cancel(alarmIntent);
        mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + triggerDelayMs, intervalMs, alarmIntent);
    }

    public void cancel(Context ctx, PendingIntent alarmIntent) {
        if (ctx == null || alarmIntent == null)
            return;

        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (mgr == null)
            return;

        mgr.cancel(alarmIntent);
    }

}
