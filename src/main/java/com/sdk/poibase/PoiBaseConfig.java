/*
 * DEBUG is a mutable public static field, off until some code sets it.
 */
package com.sdk.poibase;

/**
 * The SDK's debug switch: while on, PoiLogger logs and copies its lines to the sink.
 */
public class PoiBaseConfig {

    public static boolean DEBUG = false;
}
