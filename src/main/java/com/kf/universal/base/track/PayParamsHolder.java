/*
 * A single shared holder, reached through INSTANCE, for the current order's UniversalPayParams.
 * The private constructor keeps INSTANCE the only one, and getPayParams returns whatever was last
 * set.
 */
package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * 当前订单的支付参数，供埋点使用；没有订单时为 null
 */
public class PayParamsHolder {

    public static final PayParamsHolder INSTANCE = new PayParamsHolder();

    private UniversalPayParams payParams;

    private PayParamsHolder() {
    }

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
