/*
 * Routes the button's clicks to either a nav callback or a plain listener, each wrapped in its own
 * click listener.
 */
package com.didi.nav.sdk.driver.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.didi.nav.sdk.common.button.NavButtonContract;

/**
 * The light-all button: a click goes to the nav callback or to a plain click listener, whichever
 * was set last.
 */
public class NavLightAllButtonView extends FrameLayout {

    public NavLightAllButtonView(Context context) {
        super(context);
    }

    public void setCallback(NavButtonContract.Callback callback) {
        // Calls super directly so the callback skips the overridden setOnClickListener. The view
        // keeps one click listener, so this replaces any earlier one.
        super.setOnClickListener(new CallbackClickListener(this, callback));
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Every plain listener, including one set by other code, is wrapped in
        // ClickDelegateListener.
        super.setOnClickListener(new ClickDelegateListener(this, onClickListener));
    }
}
