/*
 * View click listener created with, and holding, a SendoffExWidget.
 */
package com.didi.nav.sdk.driver.widget;

import android.view.View;

class SendoffClickListener implements View.OnClickListener {

    final SendoffExWidget widget;

    SendoffClickListener(SendoffExWidget sendoffExWidget) {
        this.widget = sendoffExWidget;
    }

    @Override
    public void onClick(View view) {
    }
}
