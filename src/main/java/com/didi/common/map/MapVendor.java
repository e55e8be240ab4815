/*
 * Lists the map providers that can draw a map, one constant each.
 */
package com.didi.common.map;

/**
 * The map providers a map can be drawn by; DMAP_ONLY asks for the DiDi map alone.
 */
public enum MapVendor {
    GOOGLE, DIDI, TENCENT, DMAP_ONLY
}
