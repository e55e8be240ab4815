/*
 * Builds the wait widget's return animation, moving its content layout on the Y axis from a
 * computed offset back to its laid-out position.
 */
package com.didi.nav.sdk.driver.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

class WaitSlideOutAnimator implements WidgetAnimations.AnimatorFactory {

    final WaitWidget widget;

    WaitSlideOutAnimator(WaitWidget waitWidget) {
        this.widget = waitWidget;
    }

    /**
     * Reverse of WaitSlideInAnimator: translationY goes from the widget's offset for toTop back to 0,
     * using the measured height.
     */
    @Override
    public Animator createAnimator(boolean toTop) {
        LinearLayout linearLayout = this.widget.contentLayout;
        float[] values = new float[2];
        // The offset depends on toTop and the measured height, so the same layout can slide back
        // from above or below.
        values[0] = this.widget.getTranslationOffset(this.widget.contentLayout, toTop, this.widget.contentLayout.getMeasuredHeight());
        values[1] = 0.0f;
        // The animator drives setTranslationY on the layout and is returned unstarted; ending at 0
        // leaves no leftover translation.
        return ObjectAnimator.ofFloat(linearLayout, "translationY", values);
    }
}
