/*
 * Wraps one analytics event in one of two forms: a ready-made Event, or an id with a label and
 * attributes. Each public constructor fills one form and leaves the other's fields null, so a
 * reader checks getEvent first.
 */
package com.didi.speechsynthesizer.data;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

/**
 * An analytics event: a raw event as it is, or an id with its label and attributes.
 */
public class OmegaEvent {

    private final Event event;
    private final String eventId;
    private final String label;
    private final Map<String, Object> attrs;

    public OmegaEvent(Event event) {
        this(event, null, null, null);
    }

    public OmegaEvent(String eventId, String label, Map<String, Object> attrs) {
        this(null, eventId, label, attrs);
    }

    private OmegaEvent(Event event, String eventId, String label, Map<String, Object> attrs) {
        this.event = event;
        this.eventId = eventId;
        this.label = label;
        this.attrs = attrs;
    }

    public Event getEvent() {
        return event;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    @Override
    public String toString() {
        // Without an Event the id form is printed: id "tap" with a null label and an empty map
        // gives "tap, label=null, attrs={}".
        return event != null ? event.toString() : eventId + ", label=" + label + ", attrs=" + attrs;
    }
}
