/*
 * Functional listener that gets a token, or an error, in a FirebaseResponse.
 */
package com.miletro.android.firebase

fun interface OnPushTokenReceivedListener {
    fun onPushTokenReceived(response: FirebaseResponse)
}
