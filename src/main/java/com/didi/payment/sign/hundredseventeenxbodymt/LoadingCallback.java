/*
 * Sign callback that shows a non-cancelable loading message while the result is pending and hands
 * the result to the presenter. On finish it hides the loading and closes the screen unless the
 * presenter's keepActivity flag is set.
 */
package com.didi.payment.sign.hundredseventeenxbodymt;

import com.didi.payment.sign.R;
import com.didi.payment.sign.sdk.open.callback.SignCallback;

class LoadingCallback implements SignCallback {

    final SignPresenter presenter;

    LoadingCallback(SignPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoading() {
        presenter.view.showLoading(presenter.view.getContext().getString(R.string.wallet_toast_sign_result_loading), false);
    }

    @Override
    public void onSignResult(int resultCode, String msg, String data) {
        presenter.handleSignResult(resultCode, msg, data);
    }

    @Override
    public void onFinish() {
        // When keepActivity is true, both the loading indicator and the activity stay as they are.
        if (presenter.view != null && presenter.view.getActivity() != null) {
            if (!presenter.keepActivity) {
                presenter.view.dismissLoading();
                presenter.view.getActivity().finish();
            }
        }
    }
}
