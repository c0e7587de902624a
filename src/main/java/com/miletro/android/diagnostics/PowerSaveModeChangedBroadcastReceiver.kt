/*
 * Adapts a system broadcast into a callback with no parameters, supplied at construction.
 */
package com.miletro.android.diagnostics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered by Diagnostics for PowerManager.ACTION_POWER_SAVE_MODE_CHANGED; the broadcast carries
 * no mode value, so it only tells the owner to read the mode again.
 */
internal class PowerSaveModeChangedBroadcastReceiver(
    private val onPowerSaveModeChanged: () -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Context and intent are both ignored; each delivered broadcast runs the callback exactly
        // once.
        onPowerSaveModeChanged()
    }
}
