/*
 * Level-gated logging under one fixed tag, shared by the whole process as a singleton.
 */
package com.miletro.android.diagnostics.utils

/**
 * The diagnostics log: the level set with setLevel is read as its siblings read it, an index into
 * DEBUG, INFO, WARN, ERROR, FATAL, NONE (DEBUG at first, 5 silences it); messages below it are
 * dropped.
 */
internal object Log {
    private const val TAG = "Diagnostics"
    private const val DEBUG = 0
    private const val ERROR = 3
    private var level = DEBUG

    /**
     * Values are not range-checked: a level from 1 to 3 keeps only e output, and 4 or above
     * silences d and e alike.
     */
    fun setLevel(level: Int) {
        this.level = level
    }

    fun d(message: String) {
        if (level <= DEBUG) android.util.Log.d(TAG, message)
    }

    fun e(message: String) {
        if (level <= ERROR) android.util.Log.e(TAG, message)
    }
}
