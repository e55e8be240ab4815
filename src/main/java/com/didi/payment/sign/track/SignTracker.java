/*
 * Sends analytics events through OmegaSDK. General events get the passenger and city ids added
 * from the common parameters. Bind errors are mapped from an integer code to an event name and
 * sent with the error message.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {

    public static void trackEvent(Context context, String event) {
        // Supplies a fresh mutable map so the ids can be put into it.
        trackEvent(context, event, new HashMap<>());
    }

    /**
     * 全局埋点模型 - 埋点统一加上 passenger_id ， city_id
     */
    public static void trackEvent(Context context, String event, Map<String, Object> map) {
        // The caller's map is changed in place. uid and city_id are read from the common
        // parameters, so a missing key yields null.
        Map userInfoMap = PayBaseParamUtil.getCommonParams(context);
        map.put(SignConstant.CommonParam.PASSENGER_ID, userInfoMap.get("uid"));
        map.put(SignConstant.CommonParam.CITY_ID, userInfoMap.get("city_id"));
        OmegaSDK.trackEvent(event, map);
    }

    /**
     * 绑定错误信息埋点
     */
    public static void trackBindError(int event, String errMsg) {
        String eventTag = null;
        // Codes 133 and 194 select the wechat tag and 134 the alipay tag. Any other code leaves
        // eventTag null and nothing is sent, e.g. (134, "m") sends the alipay tag with {errMsg:
        // "m"}.
        switch (event) {
            case 133:
                eventTag = SignConstant.EventId.PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;
            case 134:
                eventTag = SignConstant.EventId.PASSWORD_FREE_ALIPAY_BIND_ERROR;
                break;
            case 194:
                eventTag = SignConstant.EventId.PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;

        }
        if (!TextUtils.isEmpty(eventTag)) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("errMsg", errMsg);
            // This overload passes an empty string as the second argument and adds no passenger or
            // city id.
            OmegaSDK.trackEvent(eventTag, "", maps);
        }
    }

}
