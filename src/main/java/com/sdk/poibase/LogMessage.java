package com.sdk.poibase;

/**
 * Runnable that PoiLogger.dispatch posts to the main thread. When it runs, it writes timestamp,
 * message and trace as one string to the sink set at that moment.
 */
final class LogMessage implements Runnable {
    final String message;
    final String timestamp;
    final String trace;

    LogMessage(String timeStamp, String msg, String traceText) {
        timestamp = timeStamp;
        message = msg;
        trace = traceText;
    }

    @Override
    public void run() {
        if (PoiLogger.logSink != null) {
            PoiLogger.logSink.write(timestamp + message + trace);
        }
    }
}
