/*
 * put fills the data object one key at a time and returns this for chaining; build then wraps data
 * with the method name as one JSON object with method and data keys.
 */
package com.ralterix.dfbasesdk.webview;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a web page's JS call: the method and its data. toString gives the built message.
 */
public class JsApiResponse {
    private final String method;
    private final JSONObject data = new JSONObject();
    private JSONObject message;

    public JsApiResponse(String method) {
        this.method = method;
    }

    public JsApiResponse put(String key, Object value) {
        try {
            // JSONObject.put rejects non-finite numbers; such a key is logged and left out, and
            // the chain goes on.
            data.put(key, value);
        } catch (JSONException e) {
            LogUtils.log("bad value for " + key + ": " + e.getMessage());
        }
        return this;
    }

    public JsApiResponse build() {
        try {
            message = new JSONObject().put("method", method).put("data", data);
        } catch (JSONException e) {
            LogUtils.log("bad response for " + method + ": " + e.getMessage());
        }
        return this;
    }

    @Override
    public String toString() {
        // Before build runs, message is null, so this returns the text null.
        return String.valueOf(message);
    }
}
