/*
 * Push messaging contract: the listeners must be set before getPushToken is called for its answer
 * to reach anyone; the two on methods are the entry points for incoming Firebase events.
 */
package com.miletro.android.firebase

import com.google.firebase.messaging.RemoteMessage

/**
 * Push token and message operations; results arrive through the listeners.
 */
interface MessagingProvider {
    fun setOnPushTokenReceivedListener(listener: OnPushTokenReceivedListener)
    fun setOnMessageReceivedListener(listener: OnMessageReceivedListener)
    fun getPushToken()
    fun onPushTokenReceived(pushToken: String)
    fun onMessageReceived(message: RemoteMessage)
}
