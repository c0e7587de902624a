/*
 * Writes to Android's log under one fixed tag and drops messages whose severity ranks below the
 * current threshold. Because the logger is an object, that threshold is shared by the whole
 * process.
 */
package com.miletro.android.adyen

import android.util.Log

object Logger {
    var level = Level.DEBUG

    enum class Level {
        DEBUG, INFO, WARN, ERROR, FATAL, NONE
    }

    fun setLevel(levelNumber: Int) {
        // The number indexes the enum in declaration order. For example, 2 gives WARN and 5 gives
        // NONE, which silences everything. Numbers outside 0..5 throw
        // ArrayIndexOutOfBoundsException.
        level = Level.values()[levelNumber]
    }

    fun d(message: String) = log(Log.DEBUG, Level.DEBUG, message)

    fun i(message: String) = log(Log.INFO, Level.INFO, message)

    fun w(message: String) = log(Log.WARN, Level.WARN, message)

    fun e(message: String) = log(Log.ERROR, Level.ERROR, message)

    fun wtf(message: String) = log(Log.ASSERT, Level.FATAL, message)

    private fun log(androidLogLevel: Int, level: Level, message: String) {
        // Enum comparison follows declaration order. With level WARN, DEBUG and INFO calls return
        // here, while WARN, ERROR and FATAL calls print.
        if (this.level > level) {
            return
        }
        Log.println(androidLogLevel, TAG, message)
    }

    private const val TAG = "MadCoreAdyen"
}
