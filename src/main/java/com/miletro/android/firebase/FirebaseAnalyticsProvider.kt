/*
 * Turns the asynchronous FirebaseAnalytics app instance id lookup into a listener callback.
 * getAppInstanceId starts the task, and its completion goes to one of two handlers. Each handler
 * calls the listener once. On failure the id is empty and the error text comes from the exception.
 */
package com.miletro.android.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.miletro.android.firebase.utils.Logger

class FirebaseAnalyticsProvider(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsProvider {

	companion object {
		private val TAG = javaClass.simpleName
		private const val EMPTY_STRING: String = ""
		private const val EMPTY_INSTANCE_ID_ERROR = "Received instanceId is empty"
	}

	override fun setAnalyticsCollectionEnabled(enabled: Boolean) {
	}

	override fun getAppInstanceId(listener: AnalyticsProvider.OnAppInstanceIdReceivedListener) {
		Logger.d(TAG, "getAppInstanceId called")
		val appInstanceId = firebaseAnalytics.appInstanceId
		appInstanceId.addOnCompleteListener { task ->
			if (task.isSuccessful) {
				onGetAppInstanceIdSuccess(listener, task.result)
			} else {
				onGetAppInstanceIdError(listener, task.exception)
			}
		}
	}

	private fun onGetAppInstanceIdSuccess(listener: AnalyticsProvider.OnAppInstanceIdReceivedListener, result: String?) {
		// A successful task can still give null; it becomes the empty string before being wrapped
		// with the empty-id error text.
		val instanceId: String = result ?: EMPTY_STRING

		val response = FirebaseResponse(instanceId, EMPTY_INSTANCE_ID_ERROR)
		if (!response.isValid()) {
			Logger.w(TAG, "Got wrong response ${response.error}")
		}

		Logger.d(TAG, "getAppInstanceId succeed instanceId: $instanceId")
		// The listener receives the response's value and error even when the response was logged
		// as invalid, so callers must judge validity themselves.
		listener.onAppInstanceIdReceived(response.value, response.error)
	}

	private fun onGetAppInstanceIdError(listener: AnalyticsProvider.OnAppInstanceIdReceivedListener, exception: Exception?) {
		Logger.w(TAG, "getAppInstanceId failed $exception")
		listener.onAppInstanceIdReceived(EMPTY_STRING, getText(exception))
	}
}
