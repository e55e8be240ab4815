/*
 * Wraps another click listener so clicks pass through unchanged, tolerating a missing delegate;
 * the stored button view is only held, not used.
 */
package com.didi.nav.sdk.driver.widget;

import android.view.View;

class ClickDelegateListener implements View.OnClickListener {

    final View.OnClickListener delegate;
    final NavLightAllButtonView view;

    ClickDelegateListener(NavLightAllButtonView navLightAllButtonView, View.OnClickListener onClickListener) {
        this.view = navLightAllButtonView;
        this.delegate = onClickListener;
    }

    @Override
    public void onClick(View clickedView) {
        // The clicked view is handed on as-is, so the delegate sees the real source.
        if (this.delegate != null) {
            this.delegate.onClick(clickedView);
        }
    }
}
