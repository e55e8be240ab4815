/*
 * Order status codes kept as int constants, each named after its own numeric value.
 */
package com.didi.sdk.business.api.serving.hundredseventeenvhklotwc;

public interface OrderStatus {

    int STATUS_ONE = 1;
    int STATUS_TWO = 2;
    int STATUS_FOUR = 4;
    int STATUS_FIVE = 5;
    int STATUS_SEVEN = 7;
    int STATUS_EIGHT = 8;
    int STATUS_ELEVEN = 11;
    int STATUS_TWELVE = 12;
    int STATUS_2011 = 2011;
}
