// Stand-in for the signing SDK's result callback.
package com.didi.payment.sign.sdk.open.callback;

public interface SignResultCallback {
    void onResult(int resultCode, String msg, String data);
}
