// Stand-in for the analytics SDK's event record: an id, a label and attributes.
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private final String label;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId, String label) {
        this.eventId = eventId;
        this.label = label;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> values) {
        if (values != null) {
            attrs.putAll(values);
        }
    }

    /** Adds the active network's type name, or "NONE" when there is none. */
    public void putNetType() {
        String type = "NONE";
        ConnectivityManager cm = (ConnectivityManager) SwarmUtil.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            type = info.getTypeName();
        }
        attrs.put("net_type", type);
    }

    @Override
    public String toString() {
        return "Event{" + eventId + ", label=" + label + ", attrs=" + attrs + "}";
    }
}
