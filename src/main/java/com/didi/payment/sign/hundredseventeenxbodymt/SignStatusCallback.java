/*
 * RPC callback for a sign-status query that routes the outcome to the view. The result is a
 * success, a failure message, or an alert dialog that gets this callback as its listener.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import com.didi.payment.sign.server.bean.SignStatus;
import com.didi.payment.sign.utils.DialogUtil;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

class SignStatusCallback implements RpcService.Callback {

    final SignPresenter presenter;

    SignStatusCallback(SignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        handleStatus((SignStatus) o);
    }

    public void handleStatus(SignStatus result) {
        // A null result and a transport failure both report an empty message to onQueryFailed.
        if (result == null) {
            presenter.view.onQueryFailed("");
            return;
        }
        // errNo 101 shows an alert with errMsg, and 0 reports success with the full status. Any
        // other value passes errMsg to onQueryFailed, e.g. errNo 7 calls onQueryFailed(errMsg).
        if (result.errNo == 101) {
            DialogUtil.showAlertDialog(presenter.view.getActivity(),
                    result.errMsg, new StatusDialogListener(this));
        } else if (result.errNo == 0) {
            presenter.view.onSignSuccess(result);
        } else {
            presenter.view.onQueryFailed(result.errMsg);
        }
    }

    @Override
    public void onFailure(IOException e) {
        presenter.view.onQueryFailed("");
    }
}
