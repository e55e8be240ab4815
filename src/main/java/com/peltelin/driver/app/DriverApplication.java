/*
 * Holds the application as a static context and starts a remote config request on create.
 */
package com.peltelin.driver.app;

import android.app.Application;
import android.content.Context;

import com.peltelin.driver.ConfigManager;

public class DriverApplication extends Application {
    private static DriverApplication sApp;

    public static Context appContext() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext returns null until this line runs; HomeMsgHandler reads its preferences
        // through it.
        sApp = this;
        new ConfigManager().requestConfig(this);
    }
}
