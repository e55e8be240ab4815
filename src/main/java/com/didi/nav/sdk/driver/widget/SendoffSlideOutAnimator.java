package com.didi.nav.sdk.driver.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

class SendoffSlideOutAnimator implements WidgetAnimations.AnimatorFactory {

    final SendoffExWidget widget;

    SendoffSlideOutAnimator(SendoffExWidget sendoffExWidget) {
        this.widget = sendoffExWidget;
    }

    /**
     * Reverse of the slide-in: translationY goes from the widget's offset for toTop back to 0. The
     * offset uses the measured height, which is 0 before measuring.
     */
    @Override
    public Animator createAnimator(boolean toTop) {
        LinearLayout linearLayout = this.widget.contentLayout;
        float[] values = new float[2];
        values[0] = this.widget.getTranslationOffset(this.widget.contentLayout, toTop, this.widget.contentLayout.getMeasuredHeight());
        values[1] = 0.0f;
        return ObjectAnimator.ofFloat(linearLayout, "translationY", values);
    }
}
