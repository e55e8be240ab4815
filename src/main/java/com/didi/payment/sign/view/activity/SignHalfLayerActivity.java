/*
 * Opens the half-layer page with the list page's flow by passing its own class to the shared
 * launch.
 */
package com.didi.payment.sign.view.activity;

import android.content.Context;

import com.didi.payment.sign.constant.KFSignParms;

/**
 * 半层签约页：与签约列表页同一流程，以半层样式展示
 */
public class SignHalfLayerActivity extends SignListActivity {

    public static void launch(Context context, KFSignParms kfSignParms) {
        launch(context, kfSignParms, SignHalfLayerActivity.class);
    }
}
