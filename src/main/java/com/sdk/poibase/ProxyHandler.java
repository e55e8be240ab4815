/*
 * Invocation handler for the dynamic proxies built in BaseModel.createService: each call on the
 * proxy is forwarded by reflection to the wrapped service object.
 */
package com.sdk.poibase;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyHandler implements InvocationHandler {
    
    private Object target;
    
    public ProxyHandler(Object target) {
        this.target = target;
    }
    
    /**
     * Method.invoke wraps anything the target throws in InvocationTargetException, and that
     * wrapper is what leaves this method.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Forwards the call to the wrapped service; the result is discarded.
        method.invoke(target, args);
        
        return null;
    }
    
    private void inspectArgs(Method method, Object[] args) {
        String methodName = null;
        if (method != null) {
            methodName = method.getName();
        }
        // A dynamic proxy passes a null array for methods with no arguments, so null counts as
        // zero here.
        int argsCount = args == null ? 0 : args.length;
        
        if (argsCount > 0) {
            Gson gson = new Gson();
            
            for (int i = 0; i < argsCount; ++i) {
                Object arg = args[i];
                if (arg == null) {
                    continue;
                }
                
                boolean isCallback = arg instanceof com.didichuxing.foundation.rpc.RpcService.Callback;
            }
        }
        
    }
}
