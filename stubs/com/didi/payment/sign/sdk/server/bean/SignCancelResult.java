// Stand-in for the signing SDK's cancel-signing result (the reply data, as JSON).
package com.didi.payment.sign.sdk.server.bean;

public class SignCancelResult {
    public String unsignSrveyUrl;
}
