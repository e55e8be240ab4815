/*
 * Runs the sign-in page's refresh request: it shows loading on the view, posts login_type to the
 * sign-in service and leaves the reply to RefreshCallback. onRefreshSuccess passes a success on to
 * the view, which hides the loading view.
 */
package com.didi.unifylogin.base.hundredseventeencmwha;

import android.content.Context;

import com.didi.unifylogin.base.net.LoginService;
import com.didichuxing.foundation.rpc.hundredseventeenarczdfl;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter {

    final LoginView view;

    private final Context context;

    public LoginPresenter(LoginView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Asks the sign-in service to refresh the page; RefreshCallback handles the reply.
     */
    public void refresh() {
        view.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("login_type", view.getLoginType());
        // The unifylogin.passport.url system property overrides the base URL; LoginService appends
        // /refresh to it.
        String url = System.getProperty("unifylogin.passport.url", "http://127.0.0.1/passport");
        new hundredseventeenarczdfl(context).hundredseventeenvhklotwc(LoginService.class, url)
                .refresh(params, new RefreshCallback(this));
    }

    public void onRefreshSuccess() {
        view.onRefreshSuccess();
    }
}
