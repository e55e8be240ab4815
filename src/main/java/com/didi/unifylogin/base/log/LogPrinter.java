package com.didi.unifylogin.base.log;

/**
 * Using this interface to implement your own printer.
 */

public interface LogPrinter {
    /**
     * Receives messages already prefixed with "[ LoginSDK ] ".
     */
    void print(String message);
}
