/*
 * Handles the confirm button of the cancel dialog by calling onBack on the presenter held by the
 * CancelSignCallback.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import com.didi.payment.base.view.CommonDialog;

/**
 * Confirm action of the cancel-signing message dialog: goes back.
 */
class CancelDialogListener implements CommonDialog.OnClickListener {

    final CancelSignCallback callback;

    CancelDialogListener(CancelSignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick() {
        // The page's source is passed on, though onBack finishes the page whatever its value.
        callback.presenter.onBack(callback.presenter.source);
    }
}
