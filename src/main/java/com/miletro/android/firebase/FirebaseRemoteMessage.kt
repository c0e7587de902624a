/*
 * Keeps listeners apart from the Firebase SDK by copying only a message's sender and data payload
 * into a plain data class.
 */
package com.miletro.android.firebase

import com.google.firebase.messaging.RemoteMessage

/** A received message as listeners see it, without the Firebase type. */
data class FirebaseRemoteMessage(val from: String?, val data: Map<String, String>)

fun RemoteMessage.toFirebaseRemoteMessage(): FirebaseRemoteMessage = FirebaseRemoteMessage(from, data)
