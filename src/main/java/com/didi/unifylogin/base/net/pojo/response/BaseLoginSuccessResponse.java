/*
 * The reply type LoginView.onLoginSuccess receives; it declares no fields.
 */
package com.didi.unifylogin.base.net.pojo.response;

public class BaseLoginSuccessResponse {
}
