/*
 * Declares the two risk-check RPC calls; each one answers through its callback, not through a
 * return value.
 */
package com.didi.greatwall.frame.http;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.hundredseventeenexgcrpjno;

import java.util.Map;

/**
 * The risk-check server: a component's result is synced, then its init is requested.
 */
public interface GreatWallService extends RpcService {

    /**
     * The annotation carries the /sync path; the reply holds only an envelope code.
     */
    @hundredseventeenexgcrpjno(hundredseventeenvhklotwc = "/sync")
    void sync(Map<String, Object> params, Callback<BaseData> callback);

    /**
     * The reply is an envelope whose data holds the component code.
     */
    @hundredseventeenexgcrpjno(hundredseventeenvhklotwc = "/init")
    void init(Map<String, Object> params, Callback<GreatWallResponse<ComponentInitResponse>> callback);
}
