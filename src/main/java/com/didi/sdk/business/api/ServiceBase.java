/*
 * Declares the OrderInfo contract, through which an order reports its business and product ids.
 */
package com.didi.sdk.business.api;

public interface ServiceBase {

    interface OrderInfo {

        /**
         * 获取业务线id
         */
        int getBusinessId();

        /**
         * 获取产品线id
         */
        int getProductId();
    }
}
