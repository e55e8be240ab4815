/*
 * Callback through which OrientationSensorManager delivers heading, pitch and roll readings.
 */
package com.didi.common.orientation;

public interface OrientationUpdateListener {

    void onOrientationUpdate(float azimuth, float pitch, float roll);

}
