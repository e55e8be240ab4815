/*
 * Plain public fields that callers fill directly and PayParamsHolder holds for tracking.
 */
package com.kf.universal.open.param;

/**
 * 当前订单的支付参数
 */
public class UniversalPayParams {

    public int bid;

    public String oid;

    public int orderStatus;

    public String carLevel;

    public boolean isPrepay;

    public int source;
}
