/*
 * Adds a typed data payload to the envelope's code.
 */
package com.didi.greatwall.frame.http;

/**
 * A reply envelope carrying data.
 */
public class GreatWallResponse<T> extends BaseData {

    T data;

    public T getData() {
        return data;
    }
}
