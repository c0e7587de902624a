/*
 * Tracks whether the app is in the background from lifecycle events, through a single shared
 * instance. Start and resume mark it as foreground; pause and stop mark it as background. Start
 * and stop simply delegate to resume and pause. Events arrive only after the instance is added as
 * an observer to a lifecycle.
 */
package com.miletro.android

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class LifecycleListener : LifecycleObserver {

    init {
        Log.d(TAG, "LifecycleListener is created")
    }

    /**
     * Stays false until the first pause or stop event.
     */
    var isBackground: Boolean = false
        private set

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.d(TAG, "Application resumes")
        isBackground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.d(TAG, "Application pauses")
        isBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d(TAG, "Application starts")
        onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d(TAG, "Application stops")
        onPause()
    }

    companion object {
        private const val TAG = "LifecycleListener"

        fun getInstance(): LifecycleListener {
            return instance
        }

        /**
         * Created once, when the companion object is initialised.
         */
        private val instance = LifecycleListener()
    }
}
