/*
 * Bridges FcmListener broadcasts into GooglePlayProvider by reading two optional intent extras.
 */
package com.miletro.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.miletro.android.firebase.FcmListener

/**
 * Receives what FcmListener broadcasts: a new push token is registered, a message is posted.
 */
class FirebaseMessagingEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The two extras are checked separately, so a broadcast carrying both triggers both calls,
        // and one carrying neither does nothing.
        intent.getStringExtra(FcmListener.INTENT_EXTRA_FIREBASE_TOKEN)?.let {
            GooglePlayProvider.registerNewToken(context, it)
        }
        // The untyped getParcelableExtra is deprecated on newer API levels, hence the suppression;
        // a missing extra yields null and is skipped.
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<RemoteMessage>(FcmListener.INTENT_EXTRA_FIREBASE_MESSAGE)?.let {
            GooglePlayProvider.postPushNotification(context, it)
        }
    }
}
