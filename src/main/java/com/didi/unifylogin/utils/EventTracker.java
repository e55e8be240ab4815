/*
 * Binds one event id at construction and reports that same id to the analytics SDK each time track
 * is called.
 */
package com.didi.unifylogin.utils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

/**
 * Tracks one Login SDK event through the analytics SDK.
 */
public class EventTracker {

    private final String eventId;

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public void track() {
        OmegaSDK.trackEvent(eventId);
    }
}
