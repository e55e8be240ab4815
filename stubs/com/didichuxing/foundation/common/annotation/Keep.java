// Stand-in for the foundation's Keep annotation: marks a type kept from obfuscation.
package com.didichuxing.foundation.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
