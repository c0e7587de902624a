/*
 * Instance wrapper around debug-level android.util.Log output with a tag chosen by the caller.
 */
package com.miletro.android

import android.util.Log

class Logger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
