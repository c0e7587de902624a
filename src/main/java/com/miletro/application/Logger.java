/*
 * Instance logger whose d prints to android.util.Log only while debug messages are enabled, which
 * is from construction until setDebugMessagesEnabled(false).
 */
package com.miletro.application;

import android.util.Log;

public class Logger {
    private int minLogLevel;

    public Logger() {
        minLogLevel = Log.VERBOSE;
    }

    public void setDebugMessagesEnabled(boolean debugMessagesEnabled) {
        minLogLevel = debugMessagesEnabled ? Log.VERBOSE : Log.INFO;
    }

    public void d(String tag, String message) {
        // VERBOSE (2) is below DEBUG (3), so messages pass; INFO (4) blocks them.
        if (minLogLevel >= Log.DEBUG) {
            return;
        }
        Log.d(tag, message);
    }
}
