/*
 * Contract for widgets that can consume a back action or key-down event.
 */
package com.didi.nav.sdk.driver.widget;

import android.view.KeyEvent;

public interface BackKeyHandler {
    boolean handleBack();

    boolean onKeyDown(int keyCode, KeyEvent keyEvent);
}
