/*
 * Turns an integer page type and a token into the payment SDK's page-open request, and passes the
 * SDK's page result back to the caller. openPage finds the PageType constant whose getType()
 * equals PageParam.pageType. It then copies the token, builds an extInfo map of binding and UTM
 * fields, and opens the page with a PayPageCallback that wraps the caller's ResultCallback.
 */
package com.didi.payment.sign;

import android.content.Context;

import com.fin.pay.pay.FinPayPageSDK;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;
import com.fin.pay.pay.model.pay.PageType;

import java.util.HashMap;
import java.util.Map;

public class FinPayApi {

    /**
     * 按 pageType 拉起对应页面，提供了一些跳转参数
     */
    public static void openPage(Context context, PageParam param, ResultCallback callback) {
        // UNKNOW is kept when no constant's getType() equals the given integer; the loop stops at
        // the first match.
        PageType pageType = PageType.UNKNOW;
        for (PageType temp : PageType.values()) {
            if (param.pageType == temp.getType()) {
                pageType = temp;
                break;
            }
        }
        FinPaySDKPageParams params = new FinPaySDKPageParams() {
        };
        params.pageType = pageType;
        params.token = param.token;
        // bindCardScene is stored as its decimal string, so the default 0 becomes "0". utmSource
        // and utmMedium are put even if a caller set them to null.
        HashMap extInfo = new HashMap<>();
        extInfo.put("bindCardScene", String.valueOf(param.bindCardScene));
        extInfo.put("utmSource", param.utmSource);
        extInfo.put("utmMedium", param.utmMedium);
        // The three optional fields are added only when non-null, so an unset field leaves its key
        // out of the map entirely.
        if (param.utmCampaign != null) {
            extInfo.put("utmCampaign", param.utmCampaign);
        }
        if (param.utmContent != null) {
            extInfo.put("utmContent", param.utmContent);
        }
        if (param.channelId != null) {
            extInfo.put("channelId", param.channelId);
        }
        params.extInfo = extInfo;
        // Results come back through PayPageCallback, which converts the SDK code to an int before
        // calling the caller's callback.
        FinPayPageSDK.openPageWithParams(context, params, new PayPageCallback(callback));
    }

    /**
     * pageType and token are private and set only by the constructor. The public fields can be
     * overwritten before openPage; utmSource and utmMedium start with preset values.
     */
    public static class PageParam {
        private int pageType;
        private String token;

        public int bindCardScene = 0;
        /**
         * 可安卓调用传值为pigApp
         */
        public String utmSource = "pigApp";
        /**
         * 可安卓调用传值为pigPay
         */
        public String utmMedium = "pigPay";
        /**
         * 选填，没有则不传
         */
        public String utmCampaign;
        /**
         * 选填，没有则不传
         */
        public String utmContent;
        /**
         * 渠道id，选填，没有则不传
         */
        public String channelId;

        public PageParam(int pageType, String token) {
            this.pageType = pageType;
            this.token = token;
        }
    }

    public interface ResultCallback {
        /**
         * 回调数据结果
         *
         * @param code 状态码
         * @param msg  提示文案
         * @param data 额外数据
         */
        void onResult(int code, String msg, Map data);
    }
}
