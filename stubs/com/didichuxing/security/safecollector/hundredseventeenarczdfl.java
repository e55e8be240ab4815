// Stand-in for the device-info collector SDK: answers from android.os.Build.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public class hundredseventeenarczdfl {

    /** The device model. */
    public static String hundredseventeenccvpzxy() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** The OS version. */
    public static String hundredseventeenwvtcriegq(Context context) {
        return Build.VERSION.RELEASE;
    }
}
