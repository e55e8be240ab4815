/*
 * Declares the sign-in refresh call that LoginPresenter makes with its params map.
 */
package com.didi.unifylogin.base.net;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.Map;

/**
 * The sign-in service; each call posts to the service URL plus "/" and the method name.
 */
public interface LoginService extends RpcService {

    /**
     * Callback is the member type inherited from RpcService.
     */
    void refresh(Map<String, Object> params, Callback<ActionResponse> callback);
}
