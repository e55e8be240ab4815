/*
 * Shows a content panel with one slide animator, and hides or dismisses it with another; each
 * animator is built from the direction flag. hide and dismiss keep their animator in a field and
 * start only when that field is null. The end callbacks then act on the widget, and
 * onDismissAnimationEnd makes it GONE.
 */
package com.didi.nav.sdk.driver.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.didi.nav.sdk.common.anim.WidgetAnimations;

/**
 * The send-off widget: shows its content and slides it away on hide and on dismiss. The boolean of
 * show, hide and dismiss slides toward the top when true, else toward the bottom.
 */
public class SendoffExWidget extends FrameLayout {

    LinearLayout contentLayout;
    Animator hideAnimator;
    Animator dismissAnimator;

    public SendoffExWidget(Context context) {
        super(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Takes the clicks on the content so they do not reach the map below.
        contentLayout.setOnClickListener(new SendoffClickListener(this));
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void show(boolean toTop) {
        // Made visible before the animator starts so the slide can be seen.
        setVisibility(VISIBLE);
        // This animator is not kept in a field, so repeated shows each start a new one.
        new SendoffSlideOutAnimator(this).createAnimator(toTop).start();
    }

    /**
     * A hide while one runs is ignored.
     */
    public void hide(boolean toTop) {
        if (hideAnimator == null) {
            hideAnimator = new SendoffSlideInAnimator(this).createAnimator(toTop);
            WidgetAnimations.run(hideAnimator, new SendoffHideCallback(this));
        }
    }

    public void dismiss(boolean toTop) {
        if (dismissAnimator == null) {
            // Dismiss has its own guard field, so a dismiss still runs while a hide is going.
            dismissAnimator = new SendoffSlideInAnimator(this).createAnimator(toTop);
            WidgetAnimations.run(dismissAnimator, new SendoffDismissCallback(this));
        }
    }

    /**
     * The translationY that moves the view of the given height out past the top or bottom edge.
     */
    float getTranslationOffset(View view, boolean toTop, float height) {
        // Example: with top 100 and height 50, moving toward the top gives -150, which puts the
        // view's bottom edge at the parent's top; toward the bottom the result is 50.
        return toTop ? -(view.getTop() + height) : height;
    }

    void onDismissAnimationEnd() {
        // GONE also gives up the widget's layout space.
        setVisibility(GONE);
    }
}
