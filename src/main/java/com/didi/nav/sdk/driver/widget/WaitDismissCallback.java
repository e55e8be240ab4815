/*
 * Ends the wait widget's dismiss animation by clearing its dismissAnimator reference.
 */
package com.didi.nav.sdk.driver.widget;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

class WaitDismissCallback implements WidgetAnimations.OnAnimationEndListener {

    final WaitWidget widget;

    WaitDismissCallback(WaitWidget waitWidget) {
        this.widget = waitWidget;
    }

    @Override
    public void onAnimationEnd() {
        // The widget gets no extra notification on dismiss, only this reset.
        this.widget.dismissAnimator = null;
    }
}
