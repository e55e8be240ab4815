/*
 * Click listener that reports any click as a light-all request through a NavButtonContract
 * callback, ignoring which view was clicked.
 */
package com.didi.nav.sdk.driver.widget;

import android.view.View;

import com.didi.nav.sdk.common.button.NavButtonContract;

/**
 * Forwards clicks to a light-all callback; the stored view is never read by onClick.
 */
class CallbackClickListener implements View.OnClickListener {

    final NavButtonContract.Callback callback;
    final NavLightAllButtonView view;

    CallbackClickListener(NavLightAllButtonView navLightAllButtonView, NavButtonContract.Callback callback) {
        this.view = navLightAllButtonView;
        this.callback = callback;
    }

    @Override
    public void onClick(View clickedView) {
        // A null callback makes the click a silent no-op rather than a crash.
        if (this.callback != null) {
            this.callback.onLightAllClick();
        }
    }
}
