/*
 * Shows short toasts; showSuccess and showError look the same, and showErrorRes first resolves a
 * string resource.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showSuccess(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorRes(Context context, int resId) {
        // getString throws if resId is not a string resource.
        showError(context, context.getString(resId));
    }
}
