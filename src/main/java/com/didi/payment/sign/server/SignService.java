/*
 * Declares the sign server's status query and help-sign calls; each one answers through a
 * callback, and SignPresenter builds the service.
 */
package com.didi.payment.sign.server;

import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.Map;

/**
 * 签约服务端接口；地址取自设置 sign.server.url
 */
public interface SignService extends RpcService {

    /**
     * Default base address, used when the property is unset.
     */
    String URL = "http://127.0.0.1/sign";

    /**
     * 查询签约状态
     */
    void querySignStatus(Map<String, Object> params, RpcService.Callback<SignStatus> callback);

    /**
     * 帮签
     */
    void helpSign(Map<String, Object> params, RpcService.Callback<SignInfo> callback);
}
