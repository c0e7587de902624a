/*
 * Fixed-tag logger writing through Log.println at debug, info and warning priority, with no level
 * filtering.
 */
package com.miletro.android.madkit

object Log {

    private const val TAG = "MadKit"

    fun d(message: String) {
        android.util.Log.println(android.util.Log.DEBUG, TAG, message)
    }

    fun i(message: String) {
        android.util.Log.println(android.util.Log.INFO, TAG, message)
    }

    fun w(message: String) {
        android.util.Log.println(android.util.Log.WARN, TAG, message)
    }

}
