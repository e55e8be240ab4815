// Stand-in for the signing SDK's cancel-signing parameters.
package com.didi.payment.sign.sdk.open.param;

public class CancelSignParam {
    public int channelId;

    public CancelSignParam(int channelId) {
        this.channelId = channelId;
    }
}
