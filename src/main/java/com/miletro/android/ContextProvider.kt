/*
 * Holds an optional override context; until one is set, each getContext call falls back to Unity's
 * current activity.
 */
package com.miletro.android

import android.content.Context
import com.unity3d.player.UnityPlayer

/**
 * The context that was set last, or Unity's current activity until one is set.
 */
class ContextProvider {
    private var context: Context? = null

    fun getContext(): Context = context ?: UnityPlayer.currentActivity

    fun setContext(context: Context) {
        this.context = context
    }
}
