// Stand-in for the payment base library's parameters: keeps the parameters the host app sets and
// broadcasts ACTION_EXIT when a payment page asks to leave the payment flow.
package com.didi.payment.base.utils;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayBaseParamUtil {

    public static final String ACTION_EXIT = "com.didi.payment.base.ACTION_EXIT";

    private static final Map<String, Object> PARAMS = new ConcurrentHashMap<>();

    /** Set by the host app, e.g. "uid", "city_id", "trip_city_id", "token"; a null value removes the key. */
    public static void setParam(String key, Object value) {
        if (value == null) {
            PARAMS.remove(key);
        } else {
            PARAMS.put(key, value);
        }
    }

    public static Map<String, Object> getCommonParams(Context context) {
        return new HashMap<>(PARAMS);
    }

    public static Object getParam(Context context, String key) {
        return PARAMS.get(key);
    }

    public static String getStringParam(Context context, String key) {
        Object value = PARAMS.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static void notifyExit(Context context) {
        context.sendBroadcast(new Intent(ACTION_EXIT).setPackage(context.getPackageName()));
    }
}
