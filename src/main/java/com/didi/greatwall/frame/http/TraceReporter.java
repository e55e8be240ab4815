/*
 * Forwards a map of trace params to OmegaSDK as one analytics event.
 */
package com.didi.greatwall.frame.http;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * Reports trace points of the risk checks to analytics.
 */
public class TraceReporter {

    /**
     * Every report is sent under this one event id.
     */
    static final String EVENT_ID = "greatwall_trace";

    public static void report(Map<String, Object> params) {
        OmegaSDK.trackEvent(EVENT_ID, params);
    }
}
