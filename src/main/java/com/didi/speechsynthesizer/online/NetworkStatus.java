/*
 * Reports whether the active network is connected, deferring to ServerCommonUtility, and gives
 * false when there is none.
 */
package com.didi.speechsynthesizer.online;

import android.content.Context;

import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;

public class NetworkStatus {

    public static boolean isAvailable(Context context) {
        return ServerCommonUtility.isNetworkConnected(context);
    }
}
