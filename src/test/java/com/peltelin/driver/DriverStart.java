/*
 * Prints instead of asserting. The property is set in the BeforeClass hook so it is in place
 * before the application exists. CONFIG is static so start() reads the same counter the served
 * endpoint increments.
 */
package com.peltelin.driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelin.driver.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ConfigBackend;
import stubserver.StubServer;

/**
 * The app's start: serves the stand-in config server, launches the launcher screen under Robolectric
 * and prints what the home list shows.
 * mvn -q test -Dtest=DriverStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class DriverStart {
    static final ConfigBackend CONFIG = new ConfigBackend();

    @BeforeClass
    public static void serve() {
        // Before the application starts, so its config request reaches the stand-in.
        System.setProperty("driver.config.url", StubServer.serve("/config", CONFIG));
    }

    @Test
    public void start() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls at most 100 times with 20 ms sleeps, about two seconds, and stops at the first
        // request; if none comes the test still goes on and prints 0.
        for (int i = 0; i < 100 && CONFIG.requests.get() == 0; i++) {
            Thread.sleep(20);
        }
        // Run whatever was posted to the paused main looper so the list reflects it before
        // printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("config requests: " + CONFIG.requests.get());
        print(home.findViewById(R.id.home_list));
    }

    /**
     * Depth-first walk: a visible TextView is printed and not descended into; a hidden TextView
     * prints nothing, since it is not a ViewGroup.
     */
    static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
