/*
 * Failures arrive as IOException; successes carry the parsed result of type T.
 */
package com.sdk.poibase.model;

import java.io.IOException;

/**
 * The caller's side of an SDK request: the reply, or the failure.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFail(IOException e);
}
