// Stand-in for the signing SDK's sign flow callback.
package com.didi.payment.sign.sdk.open.callback;

public interface SignCallback {
    void onLoading();

    void onSignResult(int resultCode, String msg, String data);

    void onFinish();
}
