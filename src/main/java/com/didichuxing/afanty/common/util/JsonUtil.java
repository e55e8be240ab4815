/*
 * Turns a Map into JSON text by walking nested Maps and Lists into JSONObject and JSONArray. Only
 * String, Integer, Long, Float, Double, Map and List values are carried over; others are silently
 * dropped. toMap and toList walk JSONObject and JSONArray back into HashMap and LinkedList with
 * the same type filter.
 */
package com.didichuxing.afanty.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * 把MAP格式化成JSON数据
     * 支持String,Integer,Long,Float,Double及嵌套的Map和List.
     *
     */
    public static String mapToJsonString(Map<String, Object> csData) {
        // A null map gives "" while an empty map gives "{}", so the two cases produce different
        // text. Any Throwable raised during conversion also gives "".
        if (csData == null) {
            return "";
        }
        if (csData.size() == 0) {
            return "{}";
        }
        try {
            JSONObject jsonObject = toJsonObject(csData);
            return jsonObject.toString();
        } catch (Throwable throwable) {
            return "";
        }
    }

    private static JSONObject toJsonObject(Map<String, Object> csData) {
        JSONObject json = new JSONObject();
        // Each key has its own try, so one failing value drops only that key. For example,
        // JSONObject.put rejects a NaN Double. Booleans and nulls match no branch and are skipped,
        // so {"a":true,"b":1} becomes {"b":1}.
        for(String key:csData.keySet()) {
            try {
                Object value = csData.get(key);
                if (value instanceof String) {
                    json.put(key, value);
                } else if (value instanceof Integer) {
                    json.put(key, value);
                } else if (value instanceof Long) {
                    json.put(key, value);
                } else if (value instanceof Float) {
                    json.put(key, value);
                } else if (value instanceof Double) {
                    json.put(key, value);
                } else if (value instanceof Map<?,?>) {
                    // The cast is unchecked. A nested map with non-String keys fails when its keys
                    // are read as strings, and the catch here drops that whole entry.
                    json.put(key, toJsonObject((Map<String, Object>)value));
                } else if (value instanceof List<?>) {
                    json.put(key, toJsonArray((List<Object>)value));
                }
            } catch (Exception ignore) {}
        }
        return json;
    }

    private static JSONArray toJsonArray(List<Object> csData) {
        JSONArray json = new JSONArray();
        // No per-element catch here. An exception from a nested conversion reaches the nearest
        // per-key catch in toJsonObject, which drops the whole list. Skipped element types shift
        // later indexes, so [1, true, 2] becomes [1,2].
        for(Object value: csData) {
            if (value instanceof String) {
                json.put(value);
            } else if (value instanceof Integer) {
                json.put(value);
            } else if (value instanceof Long) {
                json.put(value);
            } else if (value instanceof Float) {
                json.put(value);
            } else if (value instanceof Double) {
                json.put(value);
            } else if (value instanceof Map<?,?>) {
                json.put(toJsonObject((Map<String, Object>)value));
            } else if (value instanceof List<?>) {
                json.put(toJsonArray((List<Object>)value));
            }
        }
        return json;
    }

    private static Map<String, Object> toMap(JSONObject csData) {
        Map<String, Object> map = new HashMap<>();
        // Numbers from org.json come back as Integer, Long or Double, so they pass the filter.
        // Booleans and JSONObject.NULL are skipped, as on the Map side.
        final Iterator<String> iterator = csData.keys();
        while (iterator.hasNext()) {
            try {
                final String key = iterator.next();
                Object value = csData.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject)value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray)value));
                }
            } catch (Exception ignore) {}
        }
        return map;
    }

    private static List<Object> toList(JSONArray csData) {
        // Reads by index with get(i) and appends, so element order is kept. The per-element try
        // drops only the failing item.
        List<Object> list = new LinkedList<>();
        final int len = csData.length();
        for(int i=0; i<len; i++) {
            try {
                Object value = csData.get(i);
                if (value instanceof String) {
                    list.add(value);
                } else if (value instanceof Integer) {
                    list.add(value);
                } else if (value instanceof Long) {
                    list.add(value);
                } else if (value instanceof Float) {
                    list.add(value);
                } else if (value instanceof Double) {
                    list.add(value);
                } else if (value instanceof JSONObject) {
                    list.add(toMap((JSONObject)value));
                } else if (value instanceof JSONArray) {
                    list.add(toList((JSONArray)value));
                }
            } catch (Exception ignore) {}
        }
        return list;
    }
}
