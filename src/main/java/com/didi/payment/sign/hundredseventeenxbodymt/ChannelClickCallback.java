/*
 * Dialog click handler that retries signing on the presenter's current channel. It passes the
 * stored msg and data with the presenter's request parameters, and does nothing when the presenter
 * has no signInfo.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import com.didi.payment.base.view.CommonDialog;

class ChannelClickCallback implements CommonDialog.OnClickListener {

    final SignPresenter presenter;

    final String msg;

    final String data;

    ChannelClickCallback(SignPresenter presenter, String msg, String data) {
        this.presenter = presenter;
        this.msg = msg;
        this.data = data;
    }

    @Override
    public void onClick() {
        if (presenter.signInfo != null) {
            int channelId = presenter.signInfo.channelId;
            presenter.requestSign(channelId, presenter.requestParam, msg, data);
        }
    }
}
