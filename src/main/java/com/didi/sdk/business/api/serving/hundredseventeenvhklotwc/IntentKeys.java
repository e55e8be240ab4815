/*
 * Collects string keys for order broadcasts and intent extras. Action holds event names for order
 * status changes, errors, the end of the serving screen, cancellation by either party, completion
 * and payment. Param holds the extra keys that carry order ids, business and product ids, payment
 * status and state.
 */
package com.didi.sdk.business.api.serving.hundredseventeenvhklotwc;

public interface IntentKeys {

    interface Extras {
        interface Action {
            /**
             * 订单状态已改变
             */
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";

            /**
             * 订单请求错误
             */
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";


            /**
             * 订单服务结束
             */
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            /**
             * 订单被乘客取消
             */
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            /**
             * 订单被司机取消
             */
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

            /**
             * 订单完成
             */
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";

            /**
             * Unlike the other actions, this value is upper-case, so receivers must match this
             * exact string.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
        }

        interface Param {
            String IM_PRODUCT_ID = "im_product_id";
            String PARAM_DATA = "params_data";
            String ORDER_BUSINESS_ID = "order_business_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String TRAVEL_ID = "params_travel_id";
            String OID = "params_oid";
            String PAY_STATUS = "params_pay_status";
            /**
             * This key is camelCase and has no params_ prefix, unlike its neighbours.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String O_STATE = "o_state";
        }
    }
}
