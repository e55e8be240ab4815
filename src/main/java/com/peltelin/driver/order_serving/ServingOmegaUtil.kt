/*
 * Holds page-type string constants for serving-related tracking points; the class has no behavior
 * and its values are read through the companion object.
 */
package com.peltelin.driver.order_serving

/**
 * 服务中相关埋点
 *
 */
class ServingOmegaUtil {

    companion object {
        /**
         * 服务中页
         */
        const val PAGE_TYPE_ORDER_SERVING_AS_TRIP = "trip"

        /**
         * 服务中页 - 费用明细页
         */
        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"

        /**
         * 服务中页 - 更多页
         */
        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"

        /**
         * 服务中页
         */
        const val PAGE_TYPE_ORDER_SERVING = "order_serving"

        /**
         * 取消行程页
         */
        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"

        /**
         * 完单页
         */
        const val PAGE_TYPE_TRIP_END = "trip_end"
    }

}
