/*
 * Exposes the display height in pixels; each read of screen.height asks the system resources
 * again, so nothing is cached.
 */
package com.didi.sdk.tools.utils

import android.content.res.Resources

object ScreenUtils {

    val screen = Screen()

    /** The display's size in pixels. */
    class Screen {
        val height: Int
            get() = Resources.getSystem().displayMetrics.heightPixels
    }
}
