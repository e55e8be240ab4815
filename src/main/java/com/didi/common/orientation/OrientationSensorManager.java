/*
 * Tracks compass heading from the platform orientation sensor and passes it to registered
 * OrientationUpdateListener objects through one shared instance. Adding the first listener turns
 * on both the sensor listener and the rotation callbacks. Removing the last listener, or calling
 * stop(), turns them off. onOrientationChanged stores the device rotation angle. onSensorChanged
 * smooths the azimuth, shifts it by that angle when the screen is landscape, and hands heading,
 * pitch and roll to each listener.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

public class OrientationSensorManager extends OrientationEventListener implements SensorEventListener {

    private static OrientationSensorManager instance;
    /**
     * Kept free of duplicates by addListener; its size moving between zero and one decides when
     * sensing starts and stops.
     */
    private List<OrientationUpdateListener> listeners = new ArrayList<>();
    /**
     * Running average of azimuth in degrees; it starts at 0, so a first nonzero reading more than
     * 30 away only seeds it and sends no update.
     */
    private float smoothedAzimuth;
    private Context context = null;
    /**
     * Last non-negative rotation angle from onOrientationChanged, 0 until one arrives;
     * onSensorChanged reads it to pick the landscape shift.
     */
    private int deviceOrientation;

    private OrientationSensorManager(Context context) {
        // This rate governs the rotation callbacks only; sensor readings are registered separately
        // at SENSOR_DELAY_UI.
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    /**
     * Only the context from the first call, or the first after stop(), is kept. Later context
     * arguments are ignored.
     */
    public static OrientationSensorManager getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensorManager(context);
        }
        return instance;
    }

    public void stop() {
        listeners.clear();
        try {
            disable();
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!list.isEmpty()) {
                sm.unregisterListener(this);
            }
        } catch (Exception e) {
        }
        // Clearing the static reference makes the next getInstance build a new instance with the
        // context given then.
        context = null;
        instance = null;
    }

    public void addListener(OrientationUpdateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!list.isEmpty()) {
                        // Only the first sensor of the orientation type is registered.
                        sm.registerListener(this, list.get(0),
                                SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public void removeListener(OrientationUpdateListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    List<Sensor> list = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!list.isEmpty()) {
                        sm.unregisterListener(this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            float pitch = event.values[1];
            float roll = event.values[2];
            // A reading of exactly 0 is dropped without touching the average or notifying anyone.
            if (azimuth == 0) {
                return;
            }
            // a jump of more than 30 degrees restarts the smoothing from the new value
            if (Math.abs(smoothedAzimuth - azimuth) > 30) {
                // With the average at 10 and a reading of 350 the gap is 340, so the average
                // becomes 350 and no update goes out; a step across north, such as 355 to 5, takes
                // this path too.
                smoothedAzimuth = azimuth;
                return;
            }
            // Each accepted reading is averaged with the previous value: an average of 100 and a
            // reading of 110 give 105.
            smoothedAzimuth = (azimuth + smoothedAzimuth) / 2;
            float heading = smoothedAzimuth;
            boolean lanscapeMode = false;
            try {
                lanscapeMode = context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
            } catch (Exception e) {
            }
            int orientation = deviceOrientation;
            try {
                // in landscape the heading is shifted by the device rotation
                if (lanscapeMode) {
                    // Above 45 up to 135 adds 270, above 135 up to 225 adds 180, and above 225
                    // below 315 adds 90; other angles leave the heading as is. At 90 a heading of
                    // 100 becomes (100 + 270) % 360 = 10.
                    if (orientation > 45 && orientation <= 135) {
                        heading = (heading + 270) % 360;
                    } else if (orientation > 135 && orientation <= 225) {
                        heading = (heading + 180) % 360;
                    } else if (orientation > 225 && orientation < 315) {
                        heading = (heading + 90) % 360;
                    }
                }
                // Listeners are notified from a copy, so one that adds or removes listeners inside
                // its callback does not disturb this loop.
                List<OrientationUpdateListener> temp = new ArrayList<>();
                temp.addAll(listeners);

                for (OrientationUpdateListener listener : temp) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onOrientationUpdate(heading, pitch, roll);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
            } catch (OutOfMemoryError e) {
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values, which the platform sends when the angle is unknown, keep the last known
        // angle.
        if (orientation >= 0) {
            deviceOrientation = orientation;
        }
    }
}
