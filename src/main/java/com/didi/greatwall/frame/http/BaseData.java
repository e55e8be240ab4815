/*
 * Holds the status code of a server reply so callers can choose what to do next.
 */
package com.didi.greatwall.frame.http;

/**
 * The server's reply envelope: its code, 0 when the request was served.
 */
public class BaseData {

    /**
     * Zero on a new object, which GreatWallHttp.getResponseAction reads as SUCCESS.
     */
    int code;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a GreatWallResponse prints as
        // GreatWallResponse{code=...}.
        return getClass().getSimpleName() + "{code=" + code + "}";
    }
}
