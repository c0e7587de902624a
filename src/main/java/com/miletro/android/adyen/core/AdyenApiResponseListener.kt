/*
 * Lets the app report the result of a payments or details call, and whether Drop-in should close.
 */
package com.miletro.android.adyen.core

interface AdyenApiResponseListener {
    fun onPaymentsCallResponseReceived(responseFromAdyen: String, dismissAdyenFlow: Boolean)
    fun onPaymentsCallFailure(dismissAdyenFlow: Boolean)
    fun onDetailsCallResponseReceived(responseFromAdyen: String)
    fun onDetailsCallFailure(dismissAdyenFlow: Boolean)
}
