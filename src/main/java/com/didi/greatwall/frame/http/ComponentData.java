/*
 * Wraps a component's id, fixed at construction, for the sync callback to carry.
 */
package com.didi.greatwall.frame.http;

/**
 * The component whose result is synced, by its id.
 */
public class ComponentData {

    private final String id;

    public ComponentData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
