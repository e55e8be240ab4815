/*
 * All state sits in static fields, and the setters and write all hold the class lock. Flag
 * changes, file changes and written lines therefore never interleave across threads.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes the SDK's log to logcat and, once setFile has named one, appends it to that file. Nothing
 * is written unless setEnabled (debug builds) or setDebugEnabled (the remote log switch) is on.
 */
class LogBackend {

    private static boolean enabled;
    private static boolean debugEnabled;
    private static File file;

    static synchronized void setEnabled(boolean on) {
        enabled = on;
    }

    static synchronized void setDebugEnabled(boolean on) {
        debugEnabled = on;
    }

    static synchronized void setFile(File logFile) {
        file = logFile;
    }

    static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    static void info(String tag, Throwable tr, String msg) {
        write(Log.INFO, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    private static synchronized void write(int priority, String tag, String msg) {
        // Either switch alone is enough; with both off, the call returns before logcat and the
        // file.
        if (!enabled && !debugEnabled) {
            return;
        }
        Log.println(priority, tag, msg);
        if (file != null) {
            // The file is opened in append mode for each line and closed by try-with-resources, so
            // earlier lines are kept.
            try (Writer out = new FileWriter(file, true)) {
                // Log.VERBOSE to Log.ERROR are 2 to 6, so the offset indexes this string: INFO
                // gives index 2 and the line I/tag: msg.
                out.write("VDIWE".charAt(priority - Log.VERBOSE) + "/" + tag + ": " + msg + "\n");
            } catch (IOException e) {
                // A write failure goes to logcat only; the caller never sees it.
                Log.w("LogBackend", "cannot write " + file, e);
            }
        }
    }
}
