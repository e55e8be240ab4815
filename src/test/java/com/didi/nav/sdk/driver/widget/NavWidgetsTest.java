/*
 * Drives the navigation widgets and their animators on Robolectric's paused main looper. Tests
 * start an animation, then advance the looper clock so the animators finish and their end
 * callbacks clear the animator fields. Covers hide versus dismiss on SendoffExWidget, a repeated
 * hide on WaitWidget, click routing on NavLightAllButtonView, and name lookups in
 * NightSkinProvider.
 */
package com.didi.nav.sdk.driver.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.didi.nav.sdk.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void finishAnimations() {
        // Advances two seconds of main-looper time. The tests rely on this being longer than any
        // animation here, so every end callback has run afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void sendoffHidesAndDismisses() {
        SendoffExWidget widget = new SendoffExWidget(context);
        widget.show(false);
        assertTrue(widget.contentLayout.performClick());
        // In SendoffExWidget, hide runs and then clears its animator but leaves the widget
        // VISIBLE. Only dismiss ends in GONE.
        widget.hide(false);
        assertTrue(widget.hideAnimator.isRunning());
        finishAnimations();
        assertNull(widget.hideAnimator);
        assertEquals(View.VISIBLE, widget.getVisibility());
        widget.dismiss(true);
        finishAnimations();
        assertNull(widget.dismissAnimator);
        assertEquals(View.GONE, widget.getVisibility());
    }

    @Test
    public void waitIgnoresSecondHideWhileFirstRuns() {
        WaitWidget widget = new WaitWidget(context);
        assertTrue(widget.contentLayout.performClick());
        widget.hide(true);
        Animator first = widget.hideAnimator;
        // A second hide while the first is still running keeps the same animator instance instead
        // of starting a new one.
        widget.hide(true);
        assertSame(first, widget.hideAnimator);
        finishAnimations();
        assertNull(widget.hideAnimator);
        // Unlike SendoffExWidget, WaitWidget's hide ends with the view GONE.
        assertEquals(View.GONE, widget.getVisibility());
    }

    @Test
    public void lightAllButtonPassesClicks() {
        NavLightAllButtonView button = new NavLightAllButtonView(context);
        List<String> clicks = new ArrayList<>();
        button.setCallback(() -> clicks.add("lightAll"));
        button.performClick();
        // The first click reaches the callback. After setOnClickListener replaces the listener,
        // the second click reaches only the new listener, so the list ends as ["lightAll",
        // "view"].
        button.setOnClickListener(v -> clicks.add(v == button ? "view" : "other"));
        button.performClick();
        assertEquals(List.of("lightAll", "view"), clicks);
    }

    @Test
    public void nightSkinMapsNamedAttributes() {
        NightSkinProvider skin = new NightSkinProvider();
        assertEquals(R.drawable.nav_status_bar_night_bg, skin.getResourceId("statusBarBgIcon", 0));
        int color = skin.getResourceId("statusBarTextColor", 0);
        assertEquals(0xFFE6E9EF, context.getColor(color));
        // The lookup is case-sensitive: a name with a capital first letter is not found and
        // returns the default passed in, 5.
        assertEquals(5, skin.getResourceId("StatusBarBgIcon", 5));
    }
}
