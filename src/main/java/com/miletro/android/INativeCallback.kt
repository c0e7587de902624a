/*
 * Callback contract for notification receipt, the outcome of push registration and the outcome of
 * topic subscription, with one method per event.
 */
package com.miletro.android

/**
 * Implemented by the game's C# side; each call carries a JSON message or an error text.
 */
interface INativeCallback {
    fun didReceiveRemoteNotification(message: String?)
    fun didRegisterForRemoteNotifications(message: String?)
    fun didFailToRegisterForRemoteNotifications(message: String?)
    fun didSubscribeToTopic(message: String?)
    fun didFailSubscribeToTopic(message: String?)
}
