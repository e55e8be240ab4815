/*
 * Serves as the callback for single components and also for a whole group's result.
 */
package com.didi.greatwall.protocol;

import org.json.JSONObject;

/**
 * Told once of an outcome: status 0 for success, and its result.
 */
public interface ComponentListener {

    void onResult(int status, JSONObject result);
}
