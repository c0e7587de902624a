package com.miletro.android.firebase

/**
 * Callback raised when the installation id changes.
 */
interface OnInstanceIdRefreshedListener {
    fun onInstanceIdRefreshed()
}
