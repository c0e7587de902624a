/*
 * Functional listener that gets messages already converted from RemoteMessage.
 */
package com.miletro.android.firebase

fun interface OnMessageReceivedListener {
    fun onMessageReceived(message: FirebaseRemoteMessage)
}
