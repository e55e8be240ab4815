package com.didi.sdk.business.view.dialog.bottom_style

import com.didi.sdk.tools.utils.ScreenUtils

/** Yields the largest content height: half the screen height, rounded. */
internal object MaxContentViewHeight : () -> Int {

    override fun invoke(): Int {
        // Adding 0.5 before truncating rounds half up, so 1921 gives 961.
        return (ScreenUtils.screen.height * 0.5f + 0.5f).toInt()
    }
}
