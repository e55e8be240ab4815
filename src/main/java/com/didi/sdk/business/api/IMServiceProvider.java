/*
 * Declares IMServiceProvider, which only nests the empty IMOrderInfo interface.
 */
package com.didi.sdk.business.api;

public interface IMServiceProvider {

    interface IMOrderInfo {
    }
}
