/*
 * Abstraction over switching analytics collection and looking up the app instance id
 * asynchronously.
 */
package com.miletro.android.firebase

interface AnalyticsProvider {
    fun setAnalyticsCollectionEnabled(enabled: Boolean)
    fun getAppInstanceId(listener: OnAppInstanceIdReceivedListener)

    fun interface OnAppInstanceIdReceivedListener {
        // Receives the id, or the text of an error.
        fun onAppInstanceIdReceived(appInstanceId: String, error: String)
    }
}
