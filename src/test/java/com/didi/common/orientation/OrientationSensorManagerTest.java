/*
 * Drives OrientationSensorManager through a shadowed orientation sensor. It checks that adding a
 * listener registers the manager with SensorManager, that azimuths are smoothed and that landscape
 * adds a correction. It also checks that removing the last listener unregisters the manager, and
 * that after stop getInstance hands back a manager that can register again.
 */
package com.didi.common.orientation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrientationSensorManagerTest {

    @Test
    public void listenerGetsSmoothedAzimuthCorrectedInLandscapeUntilRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(sensor);
        OrientationSensorManager manager = OrientationSensorManager.getInstance(context);
        List<Float> azimuths = new ArrayList<>();
        OrientationUpdateListener listener = (azimuth, pitch, roll) -> azimuths.add(azimuth);

        manager.addListener(listener);
        assertTrue(shadowOf(sensors).hasListener(manager));
        for (float azimuth : new float[]{100, 110, 0, 200, 210}) {
            send(sensors, sensor, azimuth);
        }
        // 100 restarts the smoothing, 110 gives 105, 0 is dropped, 200 jumps and restarts, 210 gives 205
        assertEquals(Arrays.asList(105f, 205f), azimuths);

        // Switches the configuration to landscape, and onOrientationChanged(90) feeds in the
        // device rotation the manager corrects for.
        RuntimeEnvironment.setQualifiers("+land");
        manager.onOrientationChanged(90);
        send(sensors, sensor, 205);
        // Expects the third reported azimuth to be (205 + 270) % 360 = 115.
        assertEquals(Float.valueOf((205 + 270) % 360), azimuths.get(2));

        manager.removeListener(listener);
        // Removing the only listener also unregisters the manager from SensorManager.
        assertFalse(shadowOf(sensors).hasListener(manager));

        manager.stop();
        OrientationSensorManager again = OrientationSensorManager.getInstance(context);
        again.addListener(listener);
        assertTrue(shadowOf(sensors).hasListener(again));
        again.stop();
    }

    private static void send(SensorManager sensors, Sensor sensor, float azimuth) {
        // Each event carries the azimuth first, then a fixed pitch of 1 and roll of 2.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[]{azimuth, 1, 2}).build());
    }
}
