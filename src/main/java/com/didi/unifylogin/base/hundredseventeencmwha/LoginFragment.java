/*
 * Shows the sign-in layout, wires its cancel button and loading view, and hands network work to a
 * LoginPresenter it creates in onCreateView. The presenter drives the page through the LoginView
 * methods: showLoading makes the loading view visible, and the success and error callbacks hide it
 * again. The error callback also shows a short toast built from the error code.
 */
package com.didi.unifylogin.base.hundredseventeencmwha;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;
import com.peltelin.driver.R;

/**
 * The sign-in page.
 */
public class LoginFragment extends Fragment implements LoginView {

    private LoginPresenter presenter;

    private LoginScene scene;

    private LoginState state;

    private View loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.login_unify_fragment_login, container, false);
        root.findViewById(R.id.login_unify_cancel).setOnClickListener(new CancelClickListener(this));
        loading = root.findViewById(R.id.login_unify_loading);
        // presenter and loading are set only here, so refresh and the loading callbacks need
        // onCreateView to have run first.
        presenter = new LoginPresenter(this, getActivity());
        return root;
    }

    @Override
    public void setScene(LoginScene scene) {
        this.scene = scene;
    }

    @Override
    public LoginScene getScene() {
        return scene;
    }

    @Override
    public int getLoginType() {
        // Always 0; LoginPresenter sends this value as the login_type parameter.
        return 0;
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginSuccess(BaseLoginSuccessResponse response) {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshSuccess() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(int errorCode) {
        loading.setVisibility(View.GONE);
        Toast.makeText(getActivity(), getString(R.string.login_unify_error, errorCode), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateState(LoginState state) {
        this.state = state;
    }

    /**
     * Does the same as updateState: both replace the stored state.
     */
    @Override
    public void setState(LoginState state) {
        this.state = state;
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }
}
