/*
 * Writes messages to Android's log under the tag "AmazonIAP". Any message below a process-wide
 * minimum level, set with setLevel, is dropped.
 */
package com.miletro.amazon.log;

public class Log {
    private static String TAG = "AmazonIAP";
    private static Level level = Level.DEBUG;

    public static void setLevel(Level level) {
        Log.level = level;
    }

    public static void d(String message) {
        log(android.util.Log.DEBUG, Level.DEBUG, message);
    }

    public static void i(String message) {
        log(android.util.Log.INFO, Level.INFO, message);
    }

    public static void w(String message) {
        log(android.util.Log.WARN, Level.WARN, message);
    }

    public static void e(String message) {
        log(android.util.Log.ERROR, Level.ERROR, message);
    }

    /**
     * Written at Android's ASSERT priority but filtered as FATAL.
     */
    public static void wtf(String message) {
        log(android.util.Log.ASSERT, Level.FATAL, message);
    }

    private static void log(int priority, Level level, String message) {
        // Compares enum order: with the level at WARN (ordinal 2), d's DEBUG (0) is dropped and
        // e's ERROR (3) is written. NONE ranks above every level, so it silences all output.
        if (Log.level.ordinal() > level.ordinal()) {
            return;
        }

        android.util.Log.println(priority, TAG, message);
    }

    public enum Level {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        FATAL,
        NONE
    }
}
