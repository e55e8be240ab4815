/*
 * Static entry points that start the signing screens: one launches the full signing list activity,
 * the other the half-layer activity, each passing the KFSignParms straight through.
 */
package com.didi.payment.sign;

import android.content.Context;

import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.view.activity.SignHalfLayerActivity;
import com.didi.payment.sign.view.activity.SignListActivity;

public class SignLauncher {

    /**
     * 拉起签约列表界面
     */
    public static void openSignList(Context context, KFSignParms kfSignParms) {
        SignListActivity.launch(context, kfSignParms);
    }

    /**
     * 拉起半层列表界面
     */
    public static void openHalfLayer(Context context, KFSignParms kfSignParms) {
        SignHalfLayerActivity.launch(context, kfSignParms);
    }

}
