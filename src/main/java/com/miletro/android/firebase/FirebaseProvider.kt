/*
 * Fronts the messaging, installations and analytics providers behind one class, forwarding each
 * call unchanged to whichever provider owns it. Platform events such as an incoming message, a new
 * push token or an instance ID refresh enter through the on* methods and are handed to the same
 * provider that holds the listener set for them. Results of getInstanceId, getAppInstanceId and
 * deleteInstanceId come back only through the listener passed in, not as return values. The log
 * level is the one setting kept outside the providers, in the shared Logger.
 */
package com.miletro.android.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.miletro.android.firebase.AnalyticsProvider.OnAppInstanceIdReceivedListener
import com.miletro.android.firebase.InstallationsProvider.OnInstanceIdDeletedListener
import com.miletro.android.firebase.InstallationsProvider.OnInstanceIdReceivedListener
import com.miletro.android.firebase.utils.Logger

class FirebaseProvider {
    /**
     * Needs no instance; the check is answered by GoogleApiProvider.
     */
    companion object {
        @JvmStatic
        fun isAvailable(context: Context): Boolean {
            return GoogleApiProvider.isAvailable(context)
        }
    }

    private val messagingProvider: MessagingProvider
    private val installationsProvider: InstallationsProvider
    private val analyticsProvider: AnalyticsProvider

    /**
     * Takes ready-made providers, so implementations other than the Firebase-backed ones can be
     * supplied.
     */
    constructor(
        messagingProvider: MessagingProvider,
        installationsProvider: InstallationsProvider,
        analyticsProvider: AnalyticsProvider
    ) {
        this.messagingProvider = messagingProvider
        this.installationsProvider = installationsProvider
        this.analyticsProvider = analyticsProvider
    }

    /**
     * Wraps the Firebase singletons; the context is used only to obtain the analytics instance.
     */
    constructor(context: Context) {
        this.messagingProvider = FirebaseMessagingProvider(FirebaseMessaging.getInstance())
        this.installationsProvider = FirebaseInstallationsProvider(FirebaseInstallations.getInstance())
        this.analyticsProvider = FirebaseAnalyticsProvider(FirebaseAnalytics.getInstance(context))
    }

    fun setOnMessageReceivedListener(listener: OnMessageReceivedListener) {
        messagingProvider.setOnMessageReceivedListener(listener)
    }

    fun setOnPushTokenReceivedListener(listener: OnPushTokenReceivedListener) {
        messagingProvider.setOnPushTokenReceivedListener(listener)
    }

    fun setOnInstanceIdRefreshedListener(listener: OnInstanceIdRefreshedListener) {
        installationsProvider.setOnInstanceIdRefreshedListener(listener)
    }

    fun onMessageReceived(message: RemoteMessage) {
        messagingProvider.onMessageReceived(message)
    }

    fun onPushTokenReceived(pushToken: String) {
        messagingProvider.onPushTokenReceived(pushToken)
    }

    fun onInstanceIdRefreshed() {
        installationsProvider.onInstanceIdRefreshed()
    }

    fun setLogLevel(level: Logger.Level) {
        Logger.setLevel(level)
    }

    @Suppress("UNUSED")
    fun setLogLevel(level: Int) {
        // A number that fromUnityLevel maps to null is ignored, and the current level is kept.
        Logger.Level.fromUnityLevel(level)?.let {
            Logger.setLevel(it)
        }
    }

    /**
     * Returns nothing; what becomes of the token is left to messagingProvider.
     */
    fun getPushToken() {
        messagingProvider.getPushToken()
    }

    fun getInstanceId(listener: OnInstanceIdReceivedListener) {
        installationsProvider.getInstanceId(listener)
    }

    fun getAppInstanceId(listener: OnAppInstanceIdReceivedListener) {
        analyticsProvider.getAppInstanceId(listener)
    }

    fun deleteInstanceId(listener: OnInstanceIdDeletedListener) {
        installationsProvider.deleteInstanceId(listener)
    }

    @Suppress("UNUSED")
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        analyticsProvider.setAnalyticsCollectionEnabled(enabled)
    }
}
