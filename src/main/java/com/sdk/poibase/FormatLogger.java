/*
 * Locale.US keeps number formatting the same on every device locale, so 3.5 never becomes 3,5.
 */
package com.sdk.poibase;

import java.util.Locale;

/**
 * Logs a String.format line through PoiLogger.
 */
class FormatLogger {

    static void log(String tag, String format, Object... args) {
        PoiLogger.debug(tag, String.format(Locale.US, format, args));
    }
}
