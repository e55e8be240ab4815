/*
 * Groups analytics event ids and parameter map keys as string constants in two nested classes;
 * OmegaTracker uses five of the keys for the order fields it adds to events.
 */
package com.kf.universal.base.track;

public class TrackConstants {
    /**
     * 事件id
     */
    public static class EventIds {

        // 支付公共appear
        public static final String payGoodsIconClick = "kf_pay_goods_icon_ck";
        /**
         * Ids follow a prefix, feature name and suffix pattern, with Click constants ending in _ck
         * and Switch constants ending in _sw.
         */
        public static final String payGoodsTagSwitch = "kf_pay_goods_tag_sw";

        public static final String endPriceExplainClick = "kf_end_price_explain_ck";
        public static final String endPriceExplainSwitch = "kf_end_price_explain_sw";

        public static final String endPriceQuestionsClick = "kf_end_price_questions_ck";
        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw";


        /**
         * payDefaultChannel carries no click or switch suffix, unlike its neighbours.
         */
        public static final String payWayClick = "kf_pay_payWay_ck";
        public static final String payDefaultChannel = "kf_pay_default_channel";

        public static final String payFeeWarningClick = "kf_pay_feewarning_ck";
        public static final String payFeeWarningSwitch = "kf_pay_feeWarning_sw";


        public static final String payItClick = "kf_pay_payIt_ck";
        /**
         * The pay-it click and its later success appearance are tracked as separate events.
         */
        public static final String payItSuccessSwitch = "kf_pay_payIt_success_sw";

        public static final String payBillSwitch = "kf_pay_bill_sw";
        public static final String payPageBillClick = "kf_pay_page_bill_ck";

        /**
         * Refund clicks on the bill page have their own id, separate from payPageBillClick.
         */
        public static final String payPageBillRefundClick = "kf_pay_page_bill_refund_ck";


        public static final String payEconomicCardSwitch = "kf_pay_economic_card_sw";
        public static final String payEconomicCardButtonClick = "kf_pay_economic_card_button_ck";

        // 选择支付方式appear
        public static final String bubblePayWaySwitch = "kf_bubble_payWay_sw";
        /**
         * Item click and OK click on the payment way bubble are tracked as separate events.
         */
        public static final String bubblePayWayItemClick = "kf_bubble_payWay_item_ck";

        public static final String bubblePayWayOkClick = "kf_bubble_payWay_ok_ck";

        // 选择预支付方式appear
        public static final String bubblePrePaySwitch = "kf_bubble_prePay_sw";
        public static final String bubblePrePayItemClick = "kf_bubble_prePay_item_ck";
        /**
         * The prepay bubble adds an agree click id that the payment way bubble set lacks.
         */
        public static final String bubblePrePayOkClick = "kf_bubble_prePay_ok_ck";
        public static final String bubblePrePayAgreeClick = "kf_bubble_prePay_agree_ck";
        //月付
        public static final String bubblePrePayMonthPaySwitch = "kf_bubble_prePay_monthPay_sw";

        // 选择新版预支付方式appear
        public static final String cashierSwitch = "fin_pay_xzyf_cashier_sw";
        /**
         * The cashier ids use a fin_pay_xzyf prefix instead of kf, unlike the other event ids.
         */
        public static final String cashierContractSwitch = "fin_pay_xzyf_cashier_contract_sw";
        public static final String cashierPolicySelectboxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String cashierContractClick = "fin_pay_xzyf_cashier_contract_ck";
    }

    /**
     * 参数集合
     */
    public static class ParamKeys {
        // 包含参数: business_id（业务线）/order_id（订单号）/order_status（订单状态）
        // carlevel（运力）/source（数据来源）
        public static final String businessId = "business_id";
        public static final String orderId = "order_id";
        public static final String orderStatus = "order_status";
        /**
         * The value is carlevel with no underscore, unlike the other multi-word keys.
         */
        public static final String carLevel = "carlevel";
        public static final String source = "source";

        /**
         * The keys above are added by OmegaTracker whenever pay params are held; the keys from
         * here on must be supplied by callers in the params map.
         */
        public static final String feeTipType = "fee_tip_type";


        public static final String payType = "pay_type";
        public static final String payModel = "pay_model";
        public static final String page = "page";


        public static final String cashShowStatus = "cash_show_status";
        public static final String type = "type";
        public static final String authorizationStatus = "authorization_status";

        public static final String realnameStatus = "realname_status";
        public static final String realnameName = "realname_name";

        public static final String billStatus = "bill_status";


        public static final String defaultCheckbox = "default_checkbox";
        public static final String contractName = "contract_name";

        //月付
        public static final String detailId = "detail_id";
        public static final String title = "title";
        public static final String scene = "scene";
        public static final String skuId = "sku_id";
        public static final String status = "status";
        public static final String payChannel = "pay_channel";

        public static final String skuType = "sku_type";
    }
}
