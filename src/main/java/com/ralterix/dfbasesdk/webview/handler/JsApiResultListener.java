/*
 * Callback that receives a response passed on by a handler's dispatch.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.webview.JsApiResponse;

public interface JsApiResultListener {
    void onResult(JsApiResponse response);
}
