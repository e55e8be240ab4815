/*
 * Parses JSON text into a given class with one shared Gson instance, turning parse failures into
 * null.
 */
package com.kf.universal.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Returns null when the text does not parse into the class.
     */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
