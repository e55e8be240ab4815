/*
 * Keeps one process-wide LogPrinter that the host sets and the Login SDK reads; the field is
 * volatile, so a printer set on one thread is seen on others.
 */
package com.didi.unifylogin.base.config;

import com.didi.unifylogin.base.log.LogPrinter;

/**
 * Holds the printer the host app sets for the Login SDK log; none by default.
 */
public final class LogPrinters {

    private static volatile LogPrinter printer;

    private LogPrinters() {
    }

    public static LogPrinter getPrinter() {
        return printer;
    }

    public static void setPrinter(LogPrinter logPrinter) {
        printer = logPrinter;
    }
}
