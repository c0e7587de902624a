/*
 * Implemented by the app. The Drop-in service asks it to make payments and details calls and
 * reports success or failure to it.
 */
package com.miletro.android.adyen.core

interface AdyenCallback {
    fun onPaymentsCallRequested(paymentComponentJson: String, listener: AdyenApiResponseListener)
    fun onPaymentCancelled()
    fun onPaymentSuccess(responseFromAdyen: String)
    fun onDetailsCallRequested(actionComponentJson: String, listener: AdyenApiResponseListener)
    fun onPaymentFailure(adyenPaymentFailureJson: String, dismisser: AdyenFlowDismisser)
}
