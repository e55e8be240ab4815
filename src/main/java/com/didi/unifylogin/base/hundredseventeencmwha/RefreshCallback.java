/*
 * Handles the result of a refresh RPC: a response with errno 0 runs its returned actions and then
 * notifies the presenter, while anything else shows error -1 on the presenter's view.
 */
package com.didi.unifylogin.base.hundredseventeencmwha;

import com.didi.unifylogin.base.action.ActionDispatcher;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

class RefreshCallback implements RpcService.Callback {

    final LoginPresenter presenter;

    RefreshCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the call was made for an ActionResponse; any other type throws
        // ClassCastException.
        handleResponse((ActionResponse) response);
    }

    public void handleResponse(ActionResponse response) {
        if (response != null && response.errno == 0) {
            ActionDispatcher.dispatch(response.actions);
            presenter.onRefreshSuccess();
        } else {
            presenter.view.showError(-1);
        }
    }

    @Override
    public void onFailure(IOException e) {
        presenter.view.showError(-1);
        e.printStackTrace();
    }
}
