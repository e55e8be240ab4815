/*
 * Raw-typed RPC callback that casts each success result to ReverseGeoResult and forwards it, or a
 * failure's IOException, to an optional RequestCallback. A null callback drops both.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

import java.io.IOException;

class ReverseGeoCallback implements com.didichuxing.foundation.rpc.RpcService.Callback {
    final PoiBaseApiImpl owner;
    final com.sdk.poibase.model.RequestCallback           callback;

    ReverseGeoCallback(final PoiBaseApiImpl owner,
            final com.sdk.poibase.model.RequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a ReverseGeoResult throws ClassCastException here, before any
        // callback runs.
        handleSuccess((ReverseGeoResult) result);
    }

    public void handleSuccess(final ReverseGeoResult result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (callback != null) {
            callback.onFail(e);
        }
    }
}
