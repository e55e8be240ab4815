/*
 * Adapts the payment SDK's page callback to FinPayApi.ResultCallback: the result code becomes an
 * int through getCode(), and msg and data pass unchanged. With a null caller callback the result
 * is dropped.
 */
package com.didi.payment.sign;

import com.fin.pay.pay.FinPayPageSDK;
import com.fin.pay.pay.model.pay.FinPaySDKCode;

import java.util.Map;

final class PayPageCallback implements FinPayPageSDK.PageCallback {
    final FinPayApi.ResultCallback callback;

    PayPageCallback(FinPayApi.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageResult(FinPaySDKCode resultCode, String msg, Map data) {
        if (callback != null) {
            callback.onResult(resultCode.getCode(), msg, data);
        }
    }
}
