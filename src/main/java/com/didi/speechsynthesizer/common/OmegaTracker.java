/*
 * Forwards analytics events to OmegaSDK only when isEnabled returns true, and writes each
 * forwarded event to the debug log.
 */
package com.didi.speechsynthesizer.common;

import com.didi.speechsynthesizer.data.OmegaEvent;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

public class OmegaTracker {

    public static void track(OmegaEvent omegaEvent) {
        if (!isEnabled() || omegaEvent == null) {
            return;
        }
        // A prebuilt Event is sent as it is; otherwise the id, label and attributes are sent
        // separately. A null event is dropped without any log entry.
        Event rawEvent = omegaEvent.getEvent();
        if (rawEvent != null) {
            OmegaSDK.trackEvent(rawEvent);
        } else {
            OmegaSDK.trackEvent(omegaEvent.getEventId(), omegaEvent.getLabel(), omegaEvent.getAttrs());
        }
        SpeechLogger.logD("omega","------ omegaEvent =  "+omegaEvent.toString());
    }

    public static void track(String eventId) {
        if (!isEnabled()) {
            return;
        }
        OmegaSDK.trackEvent(eventId);
        SpeechLogger.logD("omega","------ eventId =  "+eventId);
    }


    /**
     * Evaluated on every track call rather than cached: it asks hundredseventeenvhklotwc_2 for the
     * "Android_tts_omega_share_toggle" entry and returns its hundredseventeenbuwmb() result.
     */
    private static boolean isEnabled() {
        return com.didichuxing.apollo.sdk.hundredseventeenvhklotwc_2.hundredseventeenvhklotwc(
                "Android_tts_omega_share_toggle").hundredseventeenbuwmb();
    }
}
