package com.didi.sdk.business.api.orderselector;

/**
 * 占位类
 */
class OrderSelectorPlaceholder {
}
