// Stand-in for the RPC framework's path annotation: on a service interface its base path, on a method the method's path.
package com.didichuxing.foundation.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface hundredseventeenexgcrpjno {
    String hundredseventeenvhklotwc();
}
