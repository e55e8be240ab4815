/*
 * Tests AlarmScheduler against Robolectric's alarm shadow, ClipOutlineHelper on a laid-out view,
 * and MaxContentViewHeight on a configured screen. AlarmScheduler keeps its chosen implementation
 * in the static field instance. The @After method nulls it, so the test that changes
 * Build.MANUFACTURER does not carry its choice into other tests, and each test's first call
 * chooses again.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;

import com.didi.sdk.business.view.dialog.bottom_style.MaxContentViewHeight;
import com.didi.sdk.tools.utils.hundredseventeencmwha.ClipOutlineHelper;
import com.didi.sdk.tools.utils.hundredseventeenvhklotwc.AlarmScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmAndViewUtilTest {

    @After
    public void forgetTheChosenAlarmImpl() {
        ReflectionHelpers.setStaticField(AlarmScheduler.class, "instance", null);
    }

    @Test
    public void alarmsAreSetRepeatedAndCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The same PendingIntent is used throughout, so later calls replace or cancel the alarm
        // already set.
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent("tick"), PendingIntent.FLAG_IMMUTABLE);

        // A 5000 ms wakeup alarm is scheduled as ELAPSED_REALTIME_WAKEUP.
        AlarmScheduler.setWakeup(context, 5000, intent);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.getScheduledAlarms().get(0).type);
        AlarmScheduler.setRepeatingNonWakeup(context, 1000, 60000, intent);
        // Setting a repeating alarm with the same intent replaces the earlier one. The count stays
        // at 1, now non-wakeup with a 60000 ms interval.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.getScheduledAlarms().get(0).type);
        assertEquals(60000, alarms.getScheduledAlarms().get(0).interval);
        AlarmScheduler.cancel(context, intent);
        // cancel removes the only scheduled alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void wakeupAlarmsBecomeNonWakeupOnHuaweiDevices() {
        // Set before the first AlarmScheduler call in this test, so the implementation chosen then
        // sees this manufacturer.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent("tick"), PendingIntent.FLAG_IMMUTABLE);

        AlarmScheduler.setRepeatingWakeup(context, 1000, 60000, intent);
        // For this manufacturer, a repeating wakeup request is scheduled as plain
        // ELAPSED_REALTIME.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.getNextScheduledAlarm().type);
    }

    @Test
    public void clippedViewIsOutlinedWithTheRadius() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The view needs a size (100 by 40) before its outline can be computed.
        view.layout(0, 0, 100, 40);
        ClipOutlineHelper.clip(view, 12f);

        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        assertTrue(view.getClipToOutline());
        // The outline uses the radius passed in, 12, and clipping to the outline is switched on.
        assertEquals(12f, outline.getRadius(), 0f);
    }

    @Test
    @Config(qualifiers = "w320dp-h1921dp-mdpi")
    public void maxContentHeightIsHalfTheScreenRounded() {
        // The qualifiers give a 1921 px tall screen at mdpi. Half of that is 960.5, and the
        // expected 961 shows the half is rounded up.
        assertEquals(1921, ScreenUtils.INSTANCE.getScreen().getHeight());
        assertEquals(961, (int) MaxContentViewHeight.INSTANCE.invoke());
    }
}
