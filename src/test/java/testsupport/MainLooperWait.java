/*
 * Lets tests wait on background work whose results are posted to Robolectric's paused main looper.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work done on other threads that calls back on the (paused) main looper. */
public final class MainLooperWait {

    /** Runs the main looper's due messages every 20 ms until done holds or the time is up; says whether it holds. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // Waiting is counted in 20 ms steps, not measured, so time spent in idle or in done makes
        // the real wait longer.
        for (long waited = 0; !done.getAsBoolean() && waited < timeoutMillis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle lets a callback posted during the final sleep run before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    private MainLooperWait() {
    }
}
