/*
 * Handles the outcome of a cancel-sign request. Every result first hides the loading indicator,
 * then the result code chooses between opening a survey page, going back with a toast, an error
 * toast or a message dialog.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.sign.sdk.open.callback.SignResultCallback;
import com.didi.payment.sign.sdk.open.param.CancelSignParam;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.utils.DialogUtil;
import com.didi.sdk.util.ToastHelper;
import com.google.gson.Gson;

class CancelSignCallback implements SignResultCallback {

    final SignPresenter presenter;

    final CancelSignParam param;

    final int requestType;

    CancelSignCallback(SignPresenter presenter, CancelSignParam param, int requestType) {
        this.presenter = presenter;
        this.param = param;
        this.requestType = requestType;
    }


    @Override
    public void onResult(int resultCode, String msg, String data) {
        presenter.view.dismissLoading();
        // On success the data string is parsed as JSON into SignCancelResult; empty data leaves
        // the result null and falls to the else branch.
        if (resultCode == 0) {
            SignCancelResult signCancelResult = null;
            if (!TextUtils.isEmpty(data)) {
                signCancelResult = new Gson().fromJson(data, SignCancelResult.class);
            }
            // The survey URL gets channelId, city id and token appended after "#/?". For example,
            // base "u" with channel 5, city 1 and token "t" gives
            // "u#/?channelId=5&cityId=1&token=t".
            if (signCancelResult != null && !TextUtils.isEmpty(signCancelResult.unsignSrveyUrl)) {
                String url = signCancelResult.unsignSrveyUrl + "#/?channelId=" + param.channelId
                        + "&cityId=" + PayBaseParamUtil.getParam(presenter.view.getContext(), "trip_city_id")
                        + "&token=" + PayBaseParamUtil.getStringParam(presenter.view.getContext(), "token");
                presenter.view.openUrl(url);
            } else {
                presenter.onBack(presenter.source);
                ToastHelper.showSuccess(presenter.view.getActivity(), msg);
            }
        } else if (resultCode == -5) {
            ToastHelper.showError(presenter.view.getContext(), msg);
        } else if (resultCode == -2) {
            DialogUtil.showMessageDialog(presenter.view.getActivity(), msg,
                    new CancelDialogListener(this));
        }
    }
}
