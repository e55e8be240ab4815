/*
 * RPC callback for a SignInfo request. Both success and failure hide the loading first; a
 * successful response goes back with a toast only when the server reports no error.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import com.didi.payment.sign.R;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

class SignInfoCallback implements RpcService.Callback {

    final SignPresenter presenter;

    SignInfoCallback(SignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The response object is cast to SignInfo, so any other type throws ClassCastException.
        handleSignInfo((SignInfo) o);
    }

    public void handleSignInfo(SignInfo signInfo) {
        presenter.view.dismissLoading();
        // Only errNo 0 goes back and toasts dialogMsg; any other errNo just leaves the loading
        // hidden.
        if (signInfo.errNo == 0) {
            presenter.onBack(presenter.source);
            ToastHelper.showSuccess(presenter.view.getActivity(), signInfo.dialogMsg);
        }
    }

    @Override
    public void onFailure(IOException e) {
        presenter.view.dismissLoading();
        // Network failure shows a fixed string-resource toast rather than a server message.
        ToastHelper.showErrorRes(presenter.view.getContext(), R.string.wallet_toast_network_failed);
    }
}
