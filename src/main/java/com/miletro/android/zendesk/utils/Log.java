/*
 * Static logger shared across the process and used by ZendeskClient. Each message goes to
 * android.util.Log under one fixed tag and prints only when its Level ranks at or above the static
 * threshold. The threshold starts at DEBUG, so by default every message prints.
 */
package com.miletro.android.zendesk.utils;

public class Log
{

    public enum Level
    {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        FATAL,
        NONE
    }

    private static String TAG   = "FacebookLogin";
    private static Level  level = Level.DEBUG;

    public static void setLevel(Level newLevel)
    {
        level = newLevel;
    }

    public static void setLevel(int i)
    {
        // i is a Level ordinal from 0 (DEBUG) to 5 (NONE); any other value throws
        // ArrayIndexOutOfBoundsException.
        setLevel(Level.values()[i]);
    }

    public static void d(String message)
    {
        log(android.util.Log.DEBUG, Level.DEBUG, message);
    }

    public static void i(String message)
    {
        log(android.util.Log.INFO, Level.INFO, message);
    }

    public static void w(String message)
    {
        log(android.util.Log.WARN, Level.WARN, message);
    }

    public static void e(String message)
    {
        log(android.util.Log.ERROR, Level.ERROR, message);
    }

    public static void wtf(String message)
    {
        // FATAL is printed at Android's ASSERT priority.
        log(android.util.Log.ASSERT, Level.FATAL, message);
    }

    private static void log(int logLevel, Level priority, String message)
    {
        // A threshold of NONE (5) is above every message level, so it silences all output.
        if (level.ordinal() <= priority.ordinal())
            android.util.Log.println(logLevel, TAG, message);
    }
}
