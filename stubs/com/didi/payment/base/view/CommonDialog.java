// Stand-in for the payment base library's dialog: a message with buttons, each calling its listener.
package com.didi.payment.base.view;

import android.app.AlertDialog;
import android.content.Context;

public class CommonDialog {

    public interface OnClickListener {
        void onClick();
    }

    private final AlertDialog.Builder builder;

    public CommonDialog(Context context, String message) {
        builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(false);
    }

    public CommonDialog setPositiveButton(String text, OnClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> call(listener));
        return this;
    }

    public CommonDialog setNegativeButton(String text, OnClickListener listener) {
        builder.setNegativeButton(text, (dialog, which) -> call(listener));
        return this;
    }

    public void show() {
        builder.show();
    }

    private static void call(OnClickListener listener) {
        if (listener != null) {
            listener.onClick();
        }
    }
}
