/*
 * Adapts an RPC callback into a typed PayServiceCallback: a response with errno 0 has its data
 * parsed into the target class and passed on, and every other outcome becomes an Error. Transport
 * failures, unparsable data and exceptions during handling use code -1 with a localized
 * network-failure message, while a nonzero errno keeps the server's code and message.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T>
        implements RpcService.Callback {

    private static final String TAG = "HttpCallback";
    private final Class<T> clazz;
    private final PayServiceCallback<T> callback;
    private final Context context;

    /**
     * Only used to label log lines.
     */
    private String requestTag = "";

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object newResponse) {
        // The cast assumes the RPC layer delivers a BaseResponse; any other object throws
        // ClassCastException before handleResponse runs.
        BaseResponse response = (BaseResponse) newResponse;
        this.handleResponse(response);
    }

    public void handleResponse(BaseResponse response) {
        try {
            if (response.errno == 0) {
                // Null or JSON-null data becomes "{}" so the parser always receives an object
                // string.
                String result = response.data != null && !response.data.isJsonNull() ? response.data.toString() : "{}";
                LogUtil.d(TAG, "success [" + requestTag + "] : " + result);

                if (callback != null) {
                    T data = JsonUtil.objectFromJson(result, clazz);
                    if (data != null) {
                        callback.onSuccess(data);
                    } else {
                        // A null parse result is reported as a failure with code -1 rather than as
                        // success.
                        callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    // The server's own errno and errmsg are forwarded unchanged.
                    com.kf.universal.base.http.model.Error error = new com.kf.universal.base.http.model.Error(response.errno, response.errmsg);
                    callback.onFail(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception inside the try, including one thrown by the success callback itself,
            // is reported as a generic failure, so onFail can follow an onSuccess call that threw.
            if (callback != null) {
                callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
