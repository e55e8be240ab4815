/*
 * Handles the confirm button of the status alert by asking the presenter held by
 * SignStatusCallback to query again, which sends a new request.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import com.didi.payment.base.view.CommonDialog;

/**
 * Confirm action of the sign status alert: queries the status again.
 */
class StatusDialogListener implements CommonDialog.OnClickListener {

    final SignStatusCallback callback;

    StatusDialogListener(SignStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick() {
        callback.presenter.querySignStatus();
    }
}
