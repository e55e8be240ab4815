/*
 * Contract a login screen implements so its presenter can set the scene, show loading, report
 * success or refresh, show errors and change state.
 */
package com.didi.unifylogin.base.hundredseventeencmwha;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;

public interface LoginView {

    void setScene(LoginScene scene);

    LoginScene getScene();

    int getLoginType();

    void showLoading();

    void onLoginSuccess(BaseLoginSuccessResponse response);

    void onRefreshSuccess();

    /**
     * RefreshCallback passes -1 here when a refresh fails or returns a nonzero errno.
     */
    void showError(int errorCode);

    void updateState(LoginState state);

    void setState(LoginState state);

    void refresh();
}
