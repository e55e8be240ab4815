/*
 * Ends a send-off hide animation by releasing the widget's hide animator reference.
 */
package com.didi.nav.sdk.driver.widget;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

class SendoffHideCallback implements WidgetAnimations.OnAnimationEndListener {

    final SendoffExWidget widget;

    SendoffHideCallback(SendoffExWidget sendoffExWidget) {
        this.widget = sendoffExWidget;
    }

    @Override
    public void onAnimationEnd() {
        // No widget hook is called here, unlike the dismiss callback.
        this.widget.hideAnimator = null;
    }
}
