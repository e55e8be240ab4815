/*
 * Handler that only logs, whatever it is called with.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONObject;

/**
 * 空处理
 */
public class NoOpJsApiHandler implements JsApiHandler {
    @Override
    public boolean handle(String method, JSONObject payload) {
        LogUtils.log("do nothing...");
        // Returning false tells the caller the method was not handled.
        return false;
    }

    @Override
    public void onDestroy() {
        LogUtils.log("do nothing...");
    }
}
