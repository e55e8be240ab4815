/*
 * Runs when the send-off widget's dismiss animation ends, letting the widget react before its
 * animator reference is released.
 */
package com.didi.nav.sdk.driver.widget;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

class SendoffDismissCallback implements WidgetAnimations.OnAnimationEndListener {

    final SendoffExWidget widget;

    SendoffDismissCallback(SendoffExWidget sendoffExWidget) {
        this.widget = sendoffExWidget;
    }

    @Override
    public void onAnimationEnd() {
        // Notifying first means onDismissAnimationEnd still runs with dismissAnimator set.
        this.widget.onDismissAnimationEnd();
        // Dropping the reference leaves the widget holding no finished dismiss animator.
        this.widget.dismissAnimator = null;
    }
}
