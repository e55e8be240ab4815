/*
 * Contract for page API handlers: handle reports whether it processed the method.
 */
package com.ralterix.dfbasesdk.webview.handler;

import org.json.JSONObject;

public interface JsApiHandler {
    boolean handle(String method, JSONObject payload);

    void onDestroy();
}
