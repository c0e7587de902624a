/*
 * Callback taking no arguments, for instance ID refresh notifications.
 */
package com.miletro.android.firebase

fun interface OnInstanceIdRefreshedListener {
    fun onInstanceIdRefreshed()
}
