/*
 * Decides whether statistics may be uploaded, allowing it whenever the active network reports
 * connected.
 */
package com.didi.speechsynthesizer.network;

import android.content.Context;

import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;

public final class UploadPolicy {

    /** Statistics are uploaded only while the device is online. */
    public static boolean isAllowed(Context context) {
        return ServerCommonUtility.isNetworkConnected(context);
    }
}
