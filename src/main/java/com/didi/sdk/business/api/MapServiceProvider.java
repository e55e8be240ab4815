/*
 * Declares MapServiceProvider, which only nests the empty Poi interface.
 */
package com.didi.sdk.business.api;

public interface MapServiceProvider {

    interface Poi {
    }
}
