/*
 * Forwards handle and onDestroy to an inner handler; the constructor fixes that handler as a
 * no-op, so handle returns false for every method.
 */
package com.ralterix.dfbasesdk.webview.handler;

import org.json.JSONObject;

public class DelegatingJsApiHandler extends AbstractJsApiHandler {
    private JsApiHandler handler;

    public DelegatingJsApiHandler() {
        this.handler = new NoOpJsApiHandler();
    }

    @Override
    public boolean handle(String method, JSONObject payload) {
        return handler.handle(method, payload);
    }

    @Override
    public void onDestroy() {
        handler.onDestroy();
    }
}
