/*
 * Receives Firebase Cloud Messaging callbacks and passes each one on twice: first as an explicit
 * broadcast to a fixed receiver class under one shared action, then to FirebaseProvider. Messages
 * and tokens use the same action and differ only in which extra key the bundle carries. The
 * two-argument constructor takes the providers as arguments. The no-argument one, which Android
 * uses to create the service, builds both providers on this service's context.
 */
package com.miletro.android.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.miletro.android.firebase.utils.Logger

internal class FcmListener : FirebaseMessagingService {

    companion object {
        private val TAG = javaClass.simpleName

        /**
         * Named by string, so the compiler cannot check that this receiver class exists.
         */
        private const val INTENT_RECEIVER_CLASS = "com.miletro.android.FirebaseMessagingEventReceiver"
        const val INTENT_ACTION_FIREBASE_MESSAGING_EVENT = "com.miletro.firebase.MESSAGING_EVENT"
        const val INTENT_EXTRA_FIREBASE_MESSAGE = "com.miletro.firebase.EXTRA_MESSAGE"
        const val INTENT_EXTRA_FIREBASE_TOKEN = "com.miletro.firebase.EXTRA_TOKEN"
    }

    private val firebaseProvider: FirebaseProvider
    private val broadcastProvider: BroadcastProvider

    constructor(firebaseProvider: FirebaseProvider, broadcastProvider: BroadcastProvider) : super() {
        this.firebaseProvider = firebaseProvider
        this.broadcastProvider = broadcastProvider
    }

    constructor() : super() {
        firebaseProvider = FirebaseProvider(this)
        broadcastProvider = BroadcastProvider(this)
    }

    /** Called when message is received. */
    override fun onMessageReceived(message: RemoteMessage) {
        Logger.d(TAG, "onMessageReceived")
        broadcast(INTENT_EXTRA_FIREBASE_MESSAGE to message)

        firebaseProvider.onMessageReceived(message)
    }

    private fun broadcast(vararg values: Pair<String, Any>) {
        broadcastProvider.broadcast(INTENT_RECEIVER_CLASS, INTENT_ACTION_FIREBASE_MESSAGING_EVENT, *values)
    }

    /** Called when a new push token is received. */
    override fun onNewToken(token : String) {
        Logger.d(TAG, "onNewToken")
        broadcast(INTENT_EXTRA_FIREBASE_TOKEN to token)

        firebaseProvider.onPushTokenReceived(token)
        // Each new token is also reported as an instance-id refresh, after the token itself has
        // been handed on.
        firebaseProvider.onInstanceIdRefreshed()
    }
}
