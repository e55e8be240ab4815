// Stand-in for the RPC framework's interceptor annotation: names the interceptor type of a service.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface hundredseventeenahqfzb {
    Class<?> hundredseventeenvhklotwc();
}
