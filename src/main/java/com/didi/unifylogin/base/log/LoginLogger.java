package com.didi.unifylogin.base.log;

import com.didi.unifylogin.base.config.LogPrinters;

/**
 * This class is used to handle all the message of Login SDK Log.
 */
public final class LoginLogger {

    private LoginLogger() {

    }

    public static LoginLogger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Synchronized so printers receive one message at a time; nothing is printed when no printer
     * is set.
     */
    public synchronized void log(String message) {
        LogPrinter printer = LogPrinters.getPrinter();
        if (printer != null) {
            printer.print("[ LoginSDK ] " + message);
        }
    }

    private static class SingletonHolder {
        private static final LoginLogger INSTANCE = new LoginLogger();
    }

}
