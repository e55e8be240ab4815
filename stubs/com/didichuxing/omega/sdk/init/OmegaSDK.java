// Stand-in for the analytics SDK's facade: keeps each tracked event in a list a test can read, and logs it.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OmegaSDK {

    private static final List<Event> TRACKED = new CopyOnWriteArrayList<>();

    public static Event newEvent(String eventId) {
        return new Event(eventId, null);
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = new Event(eventId, label);
        event.putAllAttrs(attrs);
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        TRACKED.add(event);
        Log.i("OmegaSDK", String.valueOf(event));
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        return new ArrayList<>(TRACKED);
    }

    public static void clearTrackedEvents() {
        TRACKED.clear();
    }
}
