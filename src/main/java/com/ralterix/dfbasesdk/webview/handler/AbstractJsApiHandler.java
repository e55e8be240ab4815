/*
 * Base handler holding one optional result listener; dispatch forwards a response to it and drops
 * the response when no listener has been set.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.webview.JsApiResponse;

public abstract class AbstractJsApiHandler implements JsApiHandler {
    private JsApiResultListener listener;

    public void setListener(JsApiResultListener listener) {
        this.listener = listener;
    }

    public final void dispatch(JsApiResponse response) {
        if (listener != null) {
            listener.onResult(response);
        }
    }
}
