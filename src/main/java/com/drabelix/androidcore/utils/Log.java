/*
 * Sends log lines to android.util.Log when that class can be called, and otherwise drops them and
 * returns 0. A static initializer probes once by writing an ERROR line, and whether that worked is
 * fixed in useNative for the life of the class. Every level helper passes through println. The
 * Throwable overloads append a newline and the trace text from getStackTraceString.
 */
package com.drabelix.androidcore.utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class Log {
    public static final int ASSERT = 7;
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int INFO = 4;
    public static final int VERBOSE = 2;
    public static final int WARN = 5;

    /**
     * Set once in the static block, and true only if the probe call returned without throwing.
     */
    private static final boolean useNative;

    static {
        boolean success = false;
        // Catching Throwable also covers errors such as a missing class, so any failure of the
        // probe just leaves useNative false.
        try {
            android.util.Log.println(ERROR, "Log", "Initialized");
            success = true;
        } catch (Throwable thrown) {
        }
        useNative = success;
    }

    private Log() {
    }

    public static int d(String tag, String message) {
        return println(DEBUG, tag, message);
    }

    public static int e(String tag, String message) {
        return println(ERROR, tag, message);
    }

    /**
     * Returns "" for null and for any throwable with an UnknownHostException anywhere in its cause
     * chain, so such errors log only the message. Otherwise it returns the full printed trace,
     * causes included.
     */
    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        Throwable t = throwable;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    public static int i(String tag, String message) {
        return println(INFO, tag, message);
    }

    public static int println(int priority, String tag, String message) {
        if (useNative) {
            return android.util.Log.println(priority, tag, message);
        }
        // With no native logger the call does nothing and reports 0 bytes written.
        return 0;
    }

    public static int v(String tag, String message) {
        return println(VERBOSE, tag, message);
    }

    public static int w(String tag, String message) {
        return println(WARN, tag, message);
    }

    public static int d(String tag, String message, Throwable throwable) {
        // When the trace text is empty, the message still ends in a trailing newline.
        return println(DEBUG, tag, message + '\n' + getStackTraceString(throwable));
    }

    public static int e(String tag, String message, Throwable throwable) {
        return println(ERROR, tag, message + '\n' + getStackTraceString(throwable));
    }

    public static int i(String tag, String message, Throwable throwable) {
        return println(INFO, tag, message + '\n' + getStackTraceString(throwable));
    }

    public static int v(String tag, String message, Throwable throwable) {
        return println(VERBOSE, tag, message + '\n' + getStackTraceString(throwable));
    }

    public static int w(String tag, String message, Throwable throwable) {
        return println(WARN, tag, message + '\n' + getStackTraceString(throwable));
    }

    public static int w(String tag, Throwable throwable) {
        return println(WARN, tag, getStackTraceString(throwable));
    }
}
