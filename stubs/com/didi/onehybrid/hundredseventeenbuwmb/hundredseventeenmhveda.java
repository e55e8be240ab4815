// Stand-in for the hybrid web container SDK's JS-call annotation: names the JS call a module method answers.
package com.didi.onehybrid.hundredseventeenbuwmb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface hundredseventeenmhveda {
    String hundredseventeenvhklotwc();
}
