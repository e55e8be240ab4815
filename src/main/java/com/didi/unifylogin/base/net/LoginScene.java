/*
 * The scene value a LoginView stores and returns through setScene and getScene.
 */
package com.didi.unifylogin.base.net;

public enum LoginScene {
}
