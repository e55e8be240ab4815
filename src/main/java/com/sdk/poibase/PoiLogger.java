/*
 * Static logging front end. Each level method writes to LogBackend and, when asked, also sends the
 * line to an optional LogSink. On the sink path the calling thread formats a timestamp, the tag,
 * the message and any stack trace, then posts a LogMessage to the main looper, which writes it to
 * logSink there. Sink output needs both PoiBaseConfig.DEBUG and a non-null logSink.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PoiLogger {

    /**
     * The pattern gives text such as "#09:05:07.042 ", so a sink line reads "#09:05:07.042 [Tag]
     * msg" followed by a newline.
     */
    private static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("#HH:mm:ss.SSS ", Locale.getDefault());
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Checked in dispatch and again when the posted LogMessage runs, so setting it to null in
     * between drops lines already queued.
     */
    static LogSink logSink;

    static {
        // Backend output follows the DEBUG flag, and its debug switch comes from the
        // "poibase_log_enable_switch" lookup, read once when the class loads.
        LogBackend.setEnabled(PoiBaseConfig.DEBUG);
        LogBackend
                .setDebugEnabled(com.didichuxing.apollo.sdk.hundredseventeenvhklotwc_2.hundredseventeenvhklotwc("poibase_log_enable_switch").hundredseventeenbuwmb());
    }

    public static void setLogFile(File file) {
        LogBackend.setFile(file);
    }

    public static void info(String tag, String msg) {
        info(tag, msg, false);
    }

    public static void info(String tag, String msg, boolean toSink) {
        LogBackend.info(tag, msg);
        if (toSink) {
            logToSink(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, false);
    }

    public static void debug(String tag, String msg, boolean toSink) {
        LogBackend.debug(tag, msg);
        if (toSink) {
            logToSink(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, false);
    }

    public static void warn(String tag, String msg, boolean toSink) {
        LogBackend.warn(tag, msg);
        if (toSink) {
            logToSink(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        error(tag, msg, false);
    }

    public static void error(String tag, String msg, boolean toSink) {
        LogBackend.error(tag, msg);
        if (toSink) {
            logToSink(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        verbose(tag, msg, false);
    }

    public static void verbose(String tag, String msg, boolean toSink) {
        LogBackend.verbose(tag, msg);
        if (toSink) {
            logToSink(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        info(tag, msg, tr, false);
    }

    /**
     * Only info has a Throwable overload; the throwable reaches the sink as a stack trace string.
     */
    public static void info(String tag, String msg, Throwable tr, boolean toSink) {
        LogBackend.info(tag, tr, msg);
        if (toSink) {
            dispatch(tag, msg, tr);
        }
    }

    /**
     * Sends to the sink with no throwable, whichever level method called it.
     */
    public static void logToSink(String tag, String msg) {
        dispatch(tag, msg, null);
    }

    public static void dispatch(String tag, String msg, Throwable tr) {
        if (PoiBaseConfig.DEBUG) {
            if (logSink != null) {
                String timestamp;
                // SimpleDateFormat is not thread safe, and callers log from any thread.
                synchronized (timeFormat) {
                    timestamp = timeFormat.format(new Date());
                }
                String message = "[" + tag + "] " + msg + "\n";
                String trace = "";
                if (tr != null) {
                    trace = "Throwable=" + Log.getStackTraceString(tr) + "\n";
                }
                // Posting keeps sink writes on the main thread, in the order they were dispatched.
                mainHandler.post(new LogMessage(timestamp, message, trace));
            }
        }
    }

    public interface LogSink {
        void write(CharSequence log);
    }
}
