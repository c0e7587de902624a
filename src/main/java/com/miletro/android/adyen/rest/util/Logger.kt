/*
 * Writes messages to the Android log under one tag, dropping any below the shared, mutable
 * threshold level.
 */
package com.miletro.android.adyen.rest.util

import android.util.Log

object Logger {

    private const val TAG = "MadCoreAdyen"

    var level: Level = Level.DEBUG

    fun setLevel(level: Int) {
        // Indexes Level by ordinal, so 5 gives NONE and any value outside 0..5 throws.
        this.level = Level.values()[level]
    }

    fun d(message: String) {
        log(Log.DEBUG, Level.DEBUG, message)
    }

    fun i(message: String) {
        log(Log.INFO, Level.INFO, message)
    }

    fun w(message: String) {
        log(Log.WARN, Level.WARN, message)
    }

    fun e(message: String) {
        log(Log.ERROR, Level.ERROR, message)
    }

    fun wtf(message: String) {
        log(Log.ASSERT, Level.FATAL, message)
    }

    private fun log(androidLogLevel: Int, level: Level, message: String) {
        // With level WARN, d and i return early here, while NONE silences every method.
        if (this.level.ordinal > level.ordinal) return
        Log.println(androidLogLevel, TAG, message)
    }

    enum class Level {
        DEBUG, INFO, WARN, ERROR, FATAL, NONE
    }

}
