package com.didi.nav.sdk.driver.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

class SendoffSlideInAnimator implements WidgetAnimations.AnimatorFactory {

    final SendoffExWidget widget;

    SendoffSlideInAnimator(SendoffExWidget sendoffExWidget) {
        this.widget = sendoffExWidget;
    }

    /**
     * Moves contentLayout's translationY from 0 to the widget's offset for toTop. getMeasuredHeight is
     * 0 until the layout has been measured, so call this after layout.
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
