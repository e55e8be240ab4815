/*
 * View click listener created with, and holding, a WaitWidget.
 */
package com.didi.nav.sdk.driver.widget;

import android.view.View;

class WaitClickListener implements View.OnClickListener {

    final WaitWidget widget;

    WaitClickListener(WaitWidget waitWidget) {
        this.widget = waitWidget;
    }

    @Override
    public void onClick(View view) {
    }
}
