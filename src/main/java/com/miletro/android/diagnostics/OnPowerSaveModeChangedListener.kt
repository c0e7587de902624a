/*
 * Listener contract that carries the power-save state as a plain boolean.
 */
package com.miletro.android.diagnostics

/**
 * Told the current power-save mode each time the system reports that it changed.
 */
interface OnPowerSaveModeChangedListener {
    fun onPowerSaveModeChanged(isPowerSaveMode: Boolean)
}
