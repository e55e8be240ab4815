/*
 * Static entry point that forwards every alarm call to one lazily created AlarmImpl shared by all
 * callers. The implementation is chosen on first use. Devices matched by isXiaomi(), by a
 * case-insensitive "K-TOUCH S2" match on hundredseventeenarczdfl.hundredseventeenccvpzxy(), or by
 * manufacturer "HUAWEI" get CompatAlarmImpl, which turns wakeup alarms into non-wakeup ones; all
 * others get the plain AlarmImpl.
 */
package com.didi.sdk.tools.utils.hundredseventeenvhklotwc;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.hundredseventeenarczdfl;

public final class AlarmScheduler {

    /**
     * Null until the first scheduling call; written only inside getInstance().
     */
    private static volatile AlarmImpl instance;

    public static void setNonWakeup(Context ctx, long triggerDelayMs, PendingIntent alarmIntent) {
        AlarmScheduler.getInstance().setNonWakeup(ctx, triggerDelayMs, alarmIntent);
    }

    public static void setWakeup(Context ctx, long triggerDelayMs, PendingIntent alarmIntent) {
        AlarmScheduler.getInstance().setWakeup(ctx, triggerDelayMs, alarmIntent);
    }

    public static void setRepeatingNonWakeup(Context ctx, long triggerDelayMs, long intervalMs,
                                             PendingIntent alarmIntent) {
        AlarmScheduler.getInstance().setRepeatingNonWakeup(ctx, triggerDelayMs, intervalMs, alarmIntent);
    }

    public static void setRepeatingWakeup(Context ctx, long triggerDelayMs, long intervalMs,
                                          PendingIntent alarmIntent) {
        AlarmScheduler.getInstance().setRepeatingWakeup(ctx, triggerDelayMs, intervalMs, alarmIntent);
    }

    public static void cancel(Context ctx, PendingIntent alarmIntent) {
        AlarmScheduler.getInstance().cancel(ctx, alarmIntent);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; after that the choice
     * stays fixed for the life of the process.
     */
    private static synchronized AlarmImpl getInstance() {
        if (instance == null) {
            if (isXiaomi()
                    || "K-TOUCH S2".equalsIgnoreCase(hundredseventeenarczdfl.hundredseventeenccvpzxy())
                    || "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                instance = new CompatAlarmImpl();
            } else {
                instance = new AlarmImpl();
            }
        }
        return instance;
    }

    // Xiaomi by manufacturer, or a model name starting with "MI" / "mi".
    static boolean isXiaomi() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER))
            return true;

        // The prefix test is case-sensitive, so a value such as "Mi" matches neither branch.
        return hundredseventeenarczdfl.hundredseventeenccvpzxy().startsWith("MI") || hundredseventeenarczdfl.hundredseventeenccvpzxy().startsWith("mi");
    }

    private AlarmScheduler() {
        // No instances.
    }

}
