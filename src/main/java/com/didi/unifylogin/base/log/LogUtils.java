/*
 * Declares a package-private class with no fields or methods at all.
 */
package com.didi.unifylogin.base.log;

class LogUtils {
}
