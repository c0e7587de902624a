package com.miletro.android.diagnostics.utils

/**
 * The diagnostics log: messages below the level set with setLevel (android.util.Log priorities,
 * DEBUG at first) are dropped.
 */
internal object Log {
    private const val TAG = "Diagnostics"
    private var level = android.util.Log.DEBUG

    fun setLevel(level: Int) {
        this.level = level
    }

    fun d(message: String) {
        if (level <= android.util.Log.DEBUG) android.util.Log.d(TAG, message)
    }

    fun e(message: String) {
        if (level <= android.util.Log.ERROR) android.util.Log.e(TAG, message)
    }
}
