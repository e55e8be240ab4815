/*
 * Click listener for a cancel control: each tap builds a fresh tracker for one named event and
 * fires it, and nothing else happens.
 */
package com.didi.unifylogin.base.hundredseventeencmwha;

import android.view.View;

import com.didi.unifylogin.utils.EventTracker;

class CancelClickListener implements View.OnClickListener {

    final LoginFragment fragment;

    CancelClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new EventTracker("pub_passport_app_login_other_cancel_ck").track();
    }
}
