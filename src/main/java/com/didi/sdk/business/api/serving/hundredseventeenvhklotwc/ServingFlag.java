/*
 * Three serving flag values, 0 through 2, as int constants.
 */
package com.didi.sdk.business.api.serving.hundredseventeenvhklotwc;

public interface ServingFlag {

    int FLAG_ZERO = 0;

    int FLAG_ONE = 1;

    int FLAG_TWO = 2;
}
