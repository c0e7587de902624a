/*
 * Process-wide log gate whose levels are keyed by Unity log type numbers.
 */
package com.miletro.android.firebase.utils

import android.util.Log

object Logger {
    /** The levels that Unity's log types map to; a message below the current level is dropped. */
    enum class Level(private val unityLevel: Int) {
        /**
         * Declaration order, not the Unity number, decides comparisons: DEBUG < WARNING < ERROR.
         */
        DEBUG(3),
        WARNING(2),
        ERROR(0);

        companion object {
            /**
             * An unmapped number, such as 1, gives null.
             */
            fun fromUnityLevel(unityLevel: Int): Level? = values().firstOrNull { it.unityLevel == unityLevel }
        }
    }

    /**
     * Starts at DEBUG, so everything is logged until setLevel is called; at ERROR neither d nor w
     * logs anything.
     */
    private var level = Level.DEBUG

    fun setLevel(level: Level) {
        this.level = level
    }

    fun d(tag: String, message: String) {
        if (level <= Level.DEBUG) Log.d(tag, message)
    }

    fun w(tag: String, message: String) {
        if (level <= Level.WARNING) Log.w(tag, message)
    }
}
