/*
 * Declares Diversion, whose only member is the empty holder class Info.
 */
package com.didi.sdk.business.api;

/**
 * 订单选择器导流
 */
public interface Diversion {

    class Info {
    }
}
