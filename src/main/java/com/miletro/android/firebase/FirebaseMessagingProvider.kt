/*
 * Wraps FirebaseMessaging and passes push tokens and incoming messages to two listeners held in
 * the companion object. Tokens arrive by two paths: getPushToken fetches one asynchronously and
 * reports success or failure, while onPushTokenReceived takes a token pushed in from outside. Both
 * paths wrap the token in a FirebaseResponse with the same empty-token error text. Incoming
 * RemoteMessages are converted to FirebaseRemoteMessage before being handed on.
 */
package com.miletro.android.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.miletro.android.firebase.utils.Logger

class FirebaseMessagingProvider(private val firebaseMessaging: FirebaseMessaging) : MessagingProvider {

	companion object {
		private val TAG = javaClass.simpleName
		private const val EMPTY_STRING: String = ""
		private const val EMPTY_PUSH_TOKEN_ERROR = "Received push token is empty"

		/**
		 * Companion-held listeners are shared by all instances; a later setter replaces the
		 * earlier one, and the defaults only log.
		 */
		private var onPushTokenReceivedListener: OnPushTokenReceivedListener =
			OnPushTokenReceivedListener {
				Logger.d(TAG, "OnPushTokenReceivedListener not set")
			}
		private var onMessageReceivedListener: OnMessageReceivedListener =
			OnMessageReceivedListener {
				Logger.d(TAG, "OnMessageReceivedListener not set")
			}
	}

	override fun setOnPushTokenReceivedListener(listener: OnPushTokenReceivedListener) {
		Logger.d(TAG, "setOnPushTokenReceivedListener")
		onPushTokenReceivedListener = listener
	}

	override fun setOnMessageReceivedListener(listener: OnMessageReceivedListener) {
		Logger.d(TAG, "setOnMessageReceivedListener")
		onMessageReceivedListener = listener
	}

	/**
	 * Returns nothing; the result, success or failure, arrives only through the push token
	 * listener, so that listener should be set before calling.
	 */
	override fun getPushToken() {
		Logger.d(TAG, "getPushToken called")
		val pushTokenTask = firebaseMessaging.token
		pushTokenTask.addOnCompleteListener { task ->
			if (task.isSuccessful) {
				onGetPushTokenSuccess(task)
			} else {
				onGetPushTokenError(task.exception)
			}
		}
	}

	private fun onGetPushTokenSuccess(task: Task<String>) {
		val pushToken: String = task.result ?: EMPTY_STRING

		val response = FirebaseResponse(pushToken, EMPTY_PUSH_TOKEN_ERROR)

		Logger.d(TAG, "getPushToken succeed pushToken: $pushToken")
		onPushTokenReceivedListener.onPushTokenReceived(response)
	}

	private fun onGetPushTokenError(exception: Exception?) {
		Logger.w(TAG, "getPushToken failed with exception: $exception")

		// Failure still reports a response, with an empty token and the exception text as its
		// error.
		val response = FirebaseResponse(EMPTY_STRING, getText(exception))
		onPushTokenReceivedListener.onPushTokenReceived(response)
	}

	@Synchronized
	override fun onPushTokenReceived(pushToken: String) {
		Logger.d(TAG, "onPushTokenReceived:$pushToken")

		val response = FirebaseResponse(pushToken, EMPTY_PUSH_TOKEN_ERROR)
		if (!response.isValid()) {
			Logger.w(TAG, "Got wrong response ${response.error}")
		}

		onPushTokenReceivedListener.onPushTokenReceived(response)
	}

	@Synchronized
	override fun onMessageReceived(message: RemoteMessage) {
		Logger.d(TAG, "Remove message received")
		val firebaseRemoteMessage: FirebaseRemoteMessage = message.toFirebaseRemoteMessage()
		onMessageReceivedListener.onMessageReceived(firebaseRemoteMessage)
	}
}
