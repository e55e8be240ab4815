/*
 * Holds an RPC client built from a Context and hands out service objects from it. createService
 * asks the client for a service by class and URL and wraps it in a dynamic proxy whose calls go
 * through ProxyHandler. getService returns a client object for a URL, and getContext reads the
 * context back from the client.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Proxy;

public class BaseModel {
    
    protected com.didichuxing.foundation.rpc.hundredseventeenarczdfl client = null;
    
    public BaseModel(Context context) {
        
        // A null context fails here, so a constructed instance starts with a non-null client.
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        client = new com.didichuxing.foundation.rpc.hundredseventeenarczdfl(context);
    }
    
    public <T extends com.didichuxing.foundation.rpc.RpcService> T createService(Class<T> serviceClass, String url) {
        // 创建某个业务对应的RPC Service
        com.didichuxing.foundation.rpc.RpcService service = client.hundredseventeenvhklotwc(serviceClass, url);
        ProxyHandler proxyHandler = new ProxyHandler(service);
        // The proxy implements only the interfaces of the service's runtime class, so the
        // unchecked cast to T fails where it is used if serviceClass is not among them.
        return (T) Proxy.newProxyInstance(service
                .getClass().getClassLoader(), service
                .getClass().getInterfaces(), proxyHandler);
    }
    
    public <T extends com.didichuxing.foundation.rpc.hundredseventeencmwha<? extends com.didichuxing.foundation.rpc.hundredseventeenrhysx, ? extends com.didichuxing.foundation.rpc.hundredseventeensnpdhpvp>> T getService(String url) {
        
        // A null or empty url, or a null client, gives null rather than an exception.
        if (!TextUtils.isEmpty(url) && client != null) {
            return client.hundredseventeenvhklotwc(url);
        }
        
        return null;
    }
    
    public Context getContext() {
        
        return client == null ? null : client.hundredseventeenvhklotwc();
    }
}
