/*
 * Answers every JS call by posting a response on the event bus. The response is named after the
 * called method and carries the order id and status fixed at construction; the payload is not
 * read.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.utils.EventUtils;
import com.ralterix.dfbasesdk.webview.JsApiResponse;

import org.json.JSONObject;

/**
 * Answers the appeal page's call with the order id and status the page was opened for.
 */
public class AppealHandler implements JsApiHandler {
    private final String orderId;
    private final int status;

    AppealHandler(String orderId, int status) {
        this.orderId = orderId;
        this.status = status;
    }

    @Override
    public boolean handle(String method, JSONObject payload) {
        JsApiResponse response = new JsApiResponse(method)
                .put("orderId", orderId)
                .put("status", status)
                .build();
        EventUtils.post(response);
        // true reports the call as handled, whatever method was named.
        return true;
    }

    @Override
    public void onDestroy() {
    }
}
