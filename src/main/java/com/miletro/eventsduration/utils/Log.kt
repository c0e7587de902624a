/*
 * Wraps android.util.Log under one tag with a level filter: a message prints only when its level's
 * ordinal is at least the configured one, so WARN hides d and i, and NONE hides everything.
 */
package com.miletro.eventsduration.utils

object Log {

    private const val TAG = "EventReporting"
    private var level = Level.DEBUG

    enum class Level {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        FATAL,
        NONE
    }

    fun setLevel(level: Level) {
        this.level = level
    }

    fun setLevel(level: Int) {
        // Maps by ordinal, 0 for DEBUG up to 5 for NONE; any other index throws
        // ArrayIndexOutOfBoundsException.
        this.level = Level.values()[level]
    }

    fun d(message: String) {
        log(android.util.Log.DEBUG, Level.DEBUG, message)
    }

    fun i(message: String) {
        log(android.util.Log.INFO, Level.INFO, message)
    }

    fun w(message: String) {
        log(android.util.Log.WARN, Level.WARN, message)
    }

    fun e(message: String) {
        log(android.util.Log.ERROR, Level.ERROR, message)
    }

    fun wtf(message: String) {
        log(android.util.Log.ASSERT, Level.FATAL, message)
    }

    private fun log(androidLogLevel: Int, level: Level, message: String) {
        if (this.level.ordinal <= level.ordinal) {
            android.util.Log.println(androidLogLevel, TAG, message)
        }
    }

}
