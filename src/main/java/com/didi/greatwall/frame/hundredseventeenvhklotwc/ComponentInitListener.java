/*
 * Handles the server's reply to a component init request. It checks the outer response code, then
 * the component code inside the returned data. It then either hands the data to the init callback,
 * sends the request again through the task, or reports failure code 4. Both retry branches share
 * the task's retryCount, so together they are held to the same limit.
 */
package com.didi.greatwall.frame.hundredseventeenvhklotwc;

import android.content.Context;

import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;
import java.util.Map;

class ComponentInitListener implements RpcService.Callback<GreatWallResponse<ComponentInitResponse>> {

    final ComponentExecutor.ComponentTask task;
    final ComponentExecutor.InitCallback callback;
    final Context context;
    final Map<String, Object> params;

    ComponentInitListener(ComponentExecutor.ComponentTask task,
                          ComponentExecutor.InitCallback callback,
                          Context context,
                          Map<String, Object> params) {
        this.task = task;
        this.callback = callback;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onSuccess(GreatWallResponse<ComponentInitResponse> value) {
        this.task.outer.logger.info("init component data onSuccess,value = " + value);
        try {
            // Two codes are checked in turn: the wrapper's code from getResponseAction, then the
            // code inside ComponentInitResponse from getComponentAction. Only when both map to
            // SUCCESS does the callback receive the data.
            GreatWallHttp.HttpAction action = GreatWallHttp.getResponseAction(value.getCode());
            if (action == GreatWallHttp.HttpAction.SUCCESS) {
                ComponentInitResponse response = value.getData();
                GreatWallHttp.HttpAction httpAction = GreatWallHttp.getComponentAction(response.code);
                if (httpAction == GreatWallHttp.HttpAction.SUCCESS) {
                    this.callback.onInitSuccess(response);
                } else if (httpAction == GreatWallHttp.HttpAction.RETRY && task.retryCount++ < 2) {
                    // Retries the init request at most twice
                    this.task.requestInit(this.context, this.params, this.callback);
                } else {
                    // Any other component action ends here, and so does RETRY once the count has
                    // run out.
                    if (this.callback != null) {
                        this.callback.onInitFailure(4, null);
                    }
                }
            } else if (action == GreatWallHttp.HttpAction.RETRY && task.retryCount++ < 2) {
                // The post-increment compares the old value. If retryCount starts at 0, the values
                // 0 and 1 allow a retry and 2 stops it. Short-circuiting means the count only
                // grows when the action is RETRY. Each retry reuses the same context, params and
                // callback.
                this.task.requestInit(this.context, this.params, this.callback);
            } else {
                if (this.callback != null) {
                    this.callback.onInitFailure(4, null);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while reading the reply or inside the callback is turned into
            // failure code 4.
            this.callback.onInitFailure(4, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException exception) {
        // Transport failures are never retried; they report code 4 straight away.
        this.task.outer.logger.info("init component data onFailure,exception = " + exception);
        if (this.callback != null) {
            this.callback.onInitFailure(4, null);
        }
    }
}
