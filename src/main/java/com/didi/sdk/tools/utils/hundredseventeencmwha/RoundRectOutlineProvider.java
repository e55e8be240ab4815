/*
 * Gives a view a rounded-rectangle outline, which the platform uses for the view's shadow and,
 * when clipping to the outline is on, for clipping.
 */
package com.didi.sdk.tools.utils.hundredseventeencmwha;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outlines a view as its bounds with corners rounded by the radius. */
class RoundRectOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    RoundRectOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The rectangle starts at the top-left corner and spans the view's width and height as
        // they are when the outline is asked for.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
