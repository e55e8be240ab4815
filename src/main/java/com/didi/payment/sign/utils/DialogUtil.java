/*
 * Builds and shows the sign flow's common dialogs, using the platform's ok and cancel texts as
 * button labels.
 */
package com.didi.payment.sign.utils;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.base.view.CommonDialog;

public class DialogUtil {

    /**
     * 提示弹窗：只有确认按钮
     */
    public static void showMessageDialog(FragmentActivity activity, String msg, CommonDialog.OnClickListener listener) {
        // Has a single button, and the listener runs when ok is pressed.
        new CommonDialog(activity, msg)
                .setPositiveButton(activity.getString(android.R.string.ok), listener)
                .show();
    }

    /**
     * 确认弹窗：取消按钮只关闭弹窗
     */
    public static void showAlertDialog(FragmentActivity activity, String msg, CommonDialog.OnClickListener listener) {
        // SignPresenter uses this for its exit, refresh and channel prompts; the listener runs
        // only when ok is pressed.
        new CommonDialog(activity, msg)
                .setNegativeButton(activity.getString(android.R.string.cancel), null)
                .setPositiveButton(activity.getString(android.R.string.ok), listener)
                .show();
    }
}
