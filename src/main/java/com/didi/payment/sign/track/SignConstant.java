/*
 * Holds the string keys and event names for analytics tracking. CommonParam gives parameter keys
 * attached to events, and EventId gives the event names sent through SignTracker or OmegaSDK.
 */
package com.didi.payment.sign.track;

public class SignConstant {

    /**
     * Keys for entries in a tracked event's parameter map.
     */
    public static class CommonParam {

        public static final String PAY_CHANNEL = "pay_channel";

        public static final String CHANNEL_ID = "channel_id";

        public static final String AUTO_PAY_STATUS = "auto_pay_status";

        /**
         * PASSENGER_ID and CITY_ID are filled in by SignTracker.trackEvent for each event sent
         * through its Context overloads.
         */
        public static final String PASSENGER_ID = "passenger_id";

        public static final String CITY_ID = "city_id";

        public static final String BT_TXT = "bt_txt";

    }

    /**
     * Event name constants, passed as the first argument of the tracking calls.
     */
    public static class EventId {

        //签约通道列表 sw
        public static final String SIGN_CHANNEL_SWITCH = "kf_payset_sign_channel_sw";

        //签约通道列表返回点击  ck
        public static final String SIGN_CHANNEL_CLICK = "kf_payset_sign_channel_ck";

        //签约通道列表关闭弹窗关闭 ck
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CLICK = "kf_payset_sign_channel_close_popup_cancel_ck";

        //签约通道列表关闭弹窗确认 ck
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CLICK = "kf_payset_sign_channel_close_popup_confirm_ck";

        //签约通道列表返回关闭签约流 ck
        public static final String SIGN_CHANNEL_CLOSE_CLICK = "kf_payset_sign_channel_close_ck";

        /**
         * 自动续费弹窗
         */
        //自动续费弹窗  sw
        public static final String AUTOPAY_POPUP_SWITCH = "kf_autopay_popup_sw";

        //自动续费弹窗 关闭 弹窗 ck
        public static final String AUTOPAY_POPUP_CLOSE_CLICK = "kf_autopay_popup_close_ck";

        //自动续费弹窗 取消按钮点击  ck
        public static final String AUTOPAY_RETURN_BT_CLICK = "kf_autopay_return_bt_ck";

        //自动续费弹窗 支付方式 ck
        public static final String AUTOPAY_PAYWAY_ITEM_CLICK = "kf_autopay_payway_item_ck";


        //钱包相关埋点
        //特惠返利
        public static final String WALLET_TEHUIFANLI_SWITCH = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String WALLET_TEHUIFANLI_CLICK = "tone_p_x_wallet_payment_tehuifanli_ck";

        //旅游卡
        public static final String WALLET_TRAVELCARD_SWITCH = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String WALLET_TRAVELCARD_CLICK = "tone_p_x_wallet_payment_travelcard_ck";

        //支付引导与保险
        public static final String WALLET_PAYMENT_GUIDE_CLICK = "tone_p_x_wallet_payment_payment_guide_ck";
        public static final String WALLET_PAYMENT_INSURED_CLICK = "tone_p_x_wallet_payment_payment_insured_ck";

        //绑定错误
        public static final String BIND_ERROR_19PAY = "tong_p_x_19pay__bind_error";

        /**
         * SignTracker.trackBindError picks its event name from these constants by an integer code.
         */
        public static final String PASSWORD_FREE_WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String PASSWORD_FREE_ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String PASSWORD_FREE_NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";
        public static final String PASSWORD_FREE_QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
    }

}
