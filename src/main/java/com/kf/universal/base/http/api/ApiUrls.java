/*
 * Holds two hosts and three path prefixes as string constants for payment endpoints.
 */
package com.kf.universal.base.http.api;

public class ApiUrls {

    public static final String PAY_HOST = "https://pay.paygateway.example";

    public static final String COMMON_HOST = "https://common.paygateway.example";

    /**
     * The client and didipay prefixes end with a slash, unlike the wallet path.
     */
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";

    public static final String WALLET_PAY_PATH = "/web_wallet/passenger/pay";

}
