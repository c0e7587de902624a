/*
 * Instance logger that sends messages to android.util.Log under the tag given at construction. A
 * message is dropped when its Level ranks below the configured threshold. The threshold starts at
 * NONE, so nothing prints until setLevel lowers it.
 */
package com.miletro.android.googleaccount.utils;

@SuppressWarnings({"unused", "WeakerAccess"})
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

    private String tag;
    private Level  level = Level.NONE;

    public Log(String tag)
    {
        this.tag = tag;
    }


    // i indexes Level.values(), so 0 is DEBUG and 5 is NONE; any value outside 0..5 throws
    // ArrayIndexOutOfBoundsException.
    public void setLevel(int i)
    {
        setLevel(Level.values()[i]);
    }

    public void setLevel(Level newLevel)
    {
        level = newLevel;
    }

    public void d(String message)
    {
        log(android.util.Log.DEBUG, Level.DEBUG, message);
    }

    public void i(String message)
    {
        log(android.util.Log.INFO, Level.INFO, message);
    }

    public void w(String message)
    {
        log(android.util.Log.WARN, Level.WARN, message);
    }

    public void e(String message)
    {
        log(android.util.Log.ERROR, Level.ERROR, message);
    }

    public void wtf(String message)
    {
        log(android.util.Log.ASSERT, Level.FATAL, message);
    }

    private void log(int logLevel, Level priority, String message)
    {
        // Ordinal comparison: with the threshold at WARN (2), e (ERROR, 3) prints and i (INFO, 1)
        // is dropped.
        if (level.ordinal() <= priority.ordinal())
            android.util.Log.println(logLevel, tag, message);
    }
}
