/*
 * Fetches remote config and sorts each answer into success or failure for the caller.
 * requestConfig builds a ConfigService for the configured URL and sends the params, and its inner
 * callback passes only an answer with errno 0 to onSuccess. Every other outcome reaches onFailure:
 * the server's own Result when one came back, or one made by failure with errno -1.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.hundredseventeenarczdfl;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * 配置接口: fetches the app's remote config from the config server.
 */
public final class ConfigApi {
    private static final ConfigApi INSTANCE = new ConfigApi();

    public static ConfigApi getInstance() {
        return INSTANCE;
    }

    public interface Callback {
        void onSuccess(Result result);

        void onFailure(Result result);
    }

    /**
     * The server's answer; errno 0 is success. A request that gets no answer fails with errno -1.
     */
    public static final class Result {
        public int errno;
        public String errmsg;
        public JsonObject data;
    }

    public interface ConfigService extends RpcService {
        void getConfig(Map<String, Object> params, RpcService.Callback<Result> callback);
    }

    public void requestConfig(Context context, Map<String, Object> params, final Callback callback) {
        // The URL can be swapped through the system property driver.config.url, which is read anew
        // on every request.
        String url = System.getProperty("driver.config.url", "http://127.0.0.1/config");
        ConfigService service = new hundredseventeenarczdfl(context).hundredseventeenvhklotwc(ConfigService.class, url);
        service.getConfig(params, new RpcService.Callback<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result != null && result.errno == 0) {
                    callback.onSuccess(result);
                } else {
                    // A null answer becomes a made-up Result, so the caller's onFailure never
                    // receives null.
                    callback.onFailure(result != null ? result : failure("empty answer"));
                }
            }

            @Override
            public void onFailure(IOException e) {
                // getMessage may be null, and then errmsg is null as well.
                callback.onFailure(failure(e.getMessage()));
            }
        });
    }

    private static Result failure(String message) {
        Result result = new Result();
        result.errno = -1;
        result.errmsg = message;
        return result;
    }
}
