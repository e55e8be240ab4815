package com.didi.sdk.business.api.serving.model;

/**
 * 当前订单
 */
public interface Order {
}
