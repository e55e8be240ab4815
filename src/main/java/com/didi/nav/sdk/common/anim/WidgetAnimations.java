/*
 * Runs an Animator with a callback at its end, and declares the factory that widgets use to build
 * slide animators by direction.
 */
package com.didi.nav.sdk.common.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs a widget's animators and tells a listener when one ends.
 */
public final class WidgetAnimations {

    public interface AnimatorFactory {
        /**
         * true asks for movement toward the top, false toward the bottom.
         */
        Animator createAnimator(boolean toTop);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * Starts the animator and calls the listener when it ends or is cancelled.
     */
    public static void run(Animator animator, final OnAnimationEndListener listener) {
        // The listener is added before start so the end is never missed.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }
        });
        animator.start();
    }
}
