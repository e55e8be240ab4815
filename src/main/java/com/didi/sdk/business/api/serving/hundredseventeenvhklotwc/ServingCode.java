/*
 * Serving codes as int constants, each named after its value, including -2.
 */
package com.didi.sdk.business.api.serving.hundredseventeenvhklotwc;

public interface ServingCode {

    int CODE_MINUS_2 = -2;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1025 = 1025;
    int CODE_2011 = 2011;
}
