/*
 * Hosts the signing page. It reads the sign params from the intent, builds a SignPresenter, wires
 * the sign and cancel buttons to it, and displays the presenter's loading, messages and results.
 * Pages open through launch with the params as an extra, so a subclass only chooses its class.
 */
package com.didi.payment.sign.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.R;
import com.didi.payment.sign.constant.KFSignParms;
import com.didi.payment.sign.contract.SignContract;
import com.didi.payment.sign.hundredseventeenxbodymt.SignPresenter;
import com.didi.payment.sign.sdk.open.param.CancelSignParam;
import com.didi.payment.sign.server.bean.SignStatus;
import com.didi.sdk.util.ToastHelper;

/**
 * 签约列表页
 */
public class SignListActivity extends FragmentActivity implements SignContract.View {

    /**
     * The extra key that launch writes and onCreate reads.
     */
    static final String EXTRA_PARAMS = "kf_sign_params";

    private KFSignParms parms;

    private SignPresenter presenter;

    private TextView loadingView;

    public static void launch(Context context, KFSignParms kfSignParms) {
        launch(context, kfSignParms, SignListActivity.class);
    }

    static void launch(Context context, KFSignParms kfSignParms, Class<? extends SignListActivity> page) {
        Intent intent = new Intent(context, page).putExtra(EXTRA_PARAMS, kfSignParms);
        // Starting from a context that is not an activity needs a new task, so the flag is added
        // only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_activity_list);
        loadingView = findViewById(R.id.sign_loading);
        // Must be read before the presenter is built, because the constructor copies its fields.
        parms = (KFSignParms) getIntent().getSerializableExtra(EXTRA_PARAMS);
        presenter = new SignPresenter(this, parms);
        // The listeners are set after the presenter exists, because they call it.
        findViewById(R.id.sign_button).setOnClickListener(v -> presenter.requestSign());
        // The cancel request uses the page's channel and type 0.
        findViewById(R.id.sign_cancel).setOnClickListener(
                v -> presenter.cancelSign(new CancelSignParam(parms.channelId), 0));
        // start runs last, once the views and the presenter are ready.
        presenter.start();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only opens the exit prompt.
        presenter.onClose(parms.source);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onSignSuccess(SignStatus signStatus) {
        // Loading is hidden before the toast appears and the page finishes.
        dismissLoading();
        ToastHelper.showSuccess(this, getString(R.string.sign_success));
        finish();
    }

    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {
        // The cancelable flag is ignored; the loading view is plain text.
        loadingView.setText(msg);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        ToastHelper.showError(this, msg);
    }

    /**
     * 查询失败：提示后询问是否刷新
     */
    @Override
    public void onQueryFailed(String msg) {
        dismissLoading();
        // An empty message shows no toast, but the refresh prompt still appears.
        if (!TextUtils.isEmpty(msg)) {
            showMessage(msg);
        }
        presenter.onRefresh(0);
    }

    /**
     * Looks up the tag view on every call.
     */
    @Override
    public void setChannelTag(String channelTag) {
        ((TextView) findViewById(R.id.sign_channel_tag)).setText(channelTag);
    }
}
