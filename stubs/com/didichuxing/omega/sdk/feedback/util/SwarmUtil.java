// Stand-in for the analytics SDK's SwarmUtil: answers the running Application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;
import android.app.ActivityThread;

public class SwarmUtil {

    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
