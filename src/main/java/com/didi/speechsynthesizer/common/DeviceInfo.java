/*
 * Gives the speech engine its device-level data: the current voice as a JSON string, and an id
 * kept in the app's shared preferences.
 */
package com.didi.speechsynthesizer.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

    /**
     * The voice in use as JSON: the "language" and "speaker" of the model the embedded engine
     * holds; a value it lacks is left out.
     */
    public static String getConfig() {
        JSONObject config = new JSONObject();
        try {
            // putOpt skips null values, so a key the engine lacks is simply absent; if a
            // JSONException occurs, the object built so far is still returned.
            config.putOpt("language", EmbeddedSynthesizerEngine.getModelConfig("language"));
            config.putOpt("speaker", EmbeddedSynthesizerEngine.getModelConfig("speaker"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config.toString();
    }

    /** An id made on first use and kept from then on. */
    public static synchronized String getUuid(Context context) {
        // The method is synchronized so two first calls cannot each make and store a different id;
        // apply updates memory at once, so a later call reads the same id.
        SharedPreferences prefs = context.getSharedPreferences("speech_device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
