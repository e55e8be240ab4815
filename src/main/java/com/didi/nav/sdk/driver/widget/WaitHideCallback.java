/*
 * Runs when the wait widget's hide animation ends, calling its hook before releasing the hide
 * animator.
 */
package com.didi.nav.sdk.driver.widget;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

class WaitHideCallback implements WidgetAnimations.OnAnimationEndListener {

    final WaitWidget widget;

    WaitHideCallback(WaitWidget waitWidget) {
        this.widget = waitWidget;
    }

    @Override
    public void onAnimationEnd() {
        // Called before clearing, so onHideAnimationEnd can still see hideAnimator.
        this.widget.onHideAnimationEnd();
        this.widget.hideAnimator = null;
    }
}
