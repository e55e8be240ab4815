/*
 * Adapts the RPC callback interface to two abstract hooks: onSuccess forwards the result to
 * handleSuccess, and onFailure forwards the IOException to handleFailure.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class ResultCallback<T> implements com.didichuxing.foundation.rpc.RpcService.Callback<T> {
    
    @Override
    public void onSuccess(T t) {
        
        handleSuccess(t);
    }
    
    @Override
    public void onFailure(IOException e) {
        
        handleFailure(e);
    }
    
    public abstract void handleFailure(IOException e);
    
    public abstract void handleSuccess(T t);
}
