/*
 * Writes messages under one fixed tag and drops any below a shared level that starts at DEBUG.
 * NONE is ordered last, so setting it silences every message. The level is a plain field, so
 * setLevel affects every later call.
 */
package com.miletro.android.purchasing.utils

object Log {

    private const val TAG = "GooglePlayPurchasing"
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

    fun d(message: String) {
        log(android.util.Log.DEBUG, Level.DEBUG, message)
    }

    private fun log(androidLogLevel: Int, level: Level, message: String) {
        // A message is printed when its level is at or above the configured one.
        if (this.level.ordinal <= level.ordinal) {
            android.util.Log.println(androidLogLevel, TAG, message)
        }
    }
}
