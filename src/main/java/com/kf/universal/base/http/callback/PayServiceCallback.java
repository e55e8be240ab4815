/*
 * Receives a pay request's result: data on success, an Error on failure.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * 支付接口回调
 */
public interface PayServiceCallback<T> {

    void onSuccess(T data);

    void onFail(Error error);
}
