/*
 * Dialog click handler for leaving the flow: it first sends the exit notice through the base
 * parameter utilities, then finishes the hosting activity.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.base.view.CommonDialog;

class ExitCallback implements CommonDialog.OnClickListener {

    final SignPresenter presenter;

    ExitCallback(SignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick() {
        PayBaseParamUtil.notifyExit(presenter.view.getActivity());
        presenter.view.getActivity().finish();
    }

}
