/*
 * Wraps a sign result so that a failure without data is reported with preset fallback text and
 * data; the result then goes to the presenter's handleSignResult.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import android.text.TextUtils;

import com.didi.payment.sign.sdk.open.callback.SignResultCallback;

class FallbackResultCallback implements SignResultCallback {
    final SignPresenter presenter;

    final String fallbackMsg;

    final String fallbackData;

    FallbackResultCallback(SignPresenter presenter, String msg, String data) {
        this.presenter = presenter;
        this.fallbackMsg = msg;
        this.fallbackData = data;
    }

    @Override
    public void onResult(int resultCode, String msg, String data) {
        // 失败且没有返回数据时，改用预设的数据和文案
        if (resultCode != 0 && TextUtils.isEmpty(data) && !TextUtils.isEmpty(fallbackData)) {
            // For example, code -1 with empty data and fallbackData "x" reaches the presenter as
            // (-1, fallbackMsg, "x"). Success, non-empty data or empty fallbackData pass through
            // unchanged.
            data = fallbackData;
            msg = fallbackMsg;
        }
        presenter.handleSignResult(resultCode, msg, data);
    }
}
