/*
 * Dialog click handler that restarts the sign loading step with the presenter's current signInfo
 * and source.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import com.didi.payment.base.view.CommonDialog;

class RefreshCallback implements CommonDialog.OnClickListener {

    final SignPresenter presenter;

    RefreshCallback(SignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick() {
        presenter.toSignLoading(presenter.signInfo, presenter.source);
    }
}
