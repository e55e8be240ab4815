/*
 * Holds the signed-in driver's id in one shared instance; setDriverId writes it and getDriverId
 * reads it from any thread.
 */
package com.didi.sdk.business.api;

/**
 * 司机信息: the signed-in driver.
 */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    /**
     * Volatile, so a value set on one thread is seen at once by readers on others.
     */
    private volatile String driverId;

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in driver's id, null while nobody is signed in.
     */
    public String getDriverId() {
        return driverId;
    }

    /**
     * Set by the sign-in when a driver signs in.
     */
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
