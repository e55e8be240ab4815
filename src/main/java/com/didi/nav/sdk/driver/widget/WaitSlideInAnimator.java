package com.didi.nav.sdk.driver.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

class WaitSlideInAnimator implements WidgetAnimations.AnimatorFactory {

    final WaitWidget widget;

    WaitSlideInAnimator(WaitWidget waitWidget) {
        this.widget = waitWidget;
    }

    /**
     * Moves contentLayout's translationY from 0 to the widget's offset for toTop. The measured height
     * is 0 before the first layout pass.
     */
    @Override
    public Animator createAnimator(boolean toTop) {
        LinearLayout linearLayout = this.widget.contentLayout;
        float[] values = new float[2];
        values[0] = 0.0f;
        values[1] = this.widget.getTranslationOffset(this.widget.contentLayout, toTop, this.widget.contentLayout.getMeasuredHeight());
        return ObjectAnimator.ofFloat(linearLayout, "translationY", values);
    }
}
