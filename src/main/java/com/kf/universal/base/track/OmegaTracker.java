/*
 * Sends analytics events through the Omega SDK, adding order fields from the currently held pay
 * params to each event when such params exist.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.track.TrackConstants.ParamKeys;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    public static void trackEvent(String eid) {
        trackEvent(eid, null);
    }

    /**
     * Adds the current order's common parameters, when available, before tracking.
     */
    public static void trackEvent(String eid, Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsHolder.INSTANCE.getPayParams();
        if (payParams != null) {
            // A missing map is created here; a caller's map is modified in place, so the added
            // keys remain in it after the call.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(ParamKeys.businessId, payParams.bid);
            params.put(ParamKeys.orderId, payParams.oid);
            params.put(ParamKeys.orderStatus, payParams.orderStatus);
            params.put(ParamKeys.carLevel, payParams.carLevel);
            // Prepaid orders always report source 1; others report their own source value.
            params.put(ParamKeys.source, payParams.isPrepay ? 1 : payParams.source);
        }

        OmegaSDK.trackEvent(eid, params);
    }
}
