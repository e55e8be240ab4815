/*
 * Rounds a view's corners by turning on outline clipping and installing a RoundRectOutlineProvider
 * built from a pixel radius; the static clip() wraps the view and applies the radius in one call.
 */
package com.didi.sdk.tools.utils.hundredseventeencmwha;

import android.os.Build;
import android.view.View;

public class ClipOutlineHelper {

    private final View view;

    public ClipOutlineHelper(View view) {
        this.view = view;
    }

    public static void clip(View view, float radius) {
        new ClipOutlineHelper(view).applyRadius(radius);
    }

    public void applyRadius(float radiusPx) {
        // Below Lollipop (API 21) the view is left unchanged, since outline clipping exists only
        // from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundRectOutlineProvider(radiusPx));
        }
    }
}
