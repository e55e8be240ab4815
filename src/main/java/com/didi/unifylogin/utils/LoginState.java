/*
 * The state value a LoginView receives through updateState and setState.
 */
package com.didi.unifylogin.utils;

public enum LoginState {
}
