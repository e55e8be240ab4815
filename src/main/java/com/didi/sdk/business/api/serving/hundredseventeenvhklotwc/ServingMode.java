/*
 * Three serving mode values, 0 through 2, as int constants.
 */
package com.didi.sdk.business.api.serving.hundredseventeenvhklotwc;

public interface ServingMode {
    int MODE_ZERO = 0;

    int MODE_ONE = 1;

    int MODE_TWO = 2;
}
