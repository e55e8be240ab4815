/*
 * Declares the callback the nav page gives its buttons for the light-all click.
 */
package com.didi.nav.sdk.common.button;

/**
 * Contract between the nav buttons and the navigation page.
 */
public interface NavButtonContract {

    interface Callback {
        void onLightAllClick();
    }
}
