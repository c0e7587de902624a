/*
 * Handles the billing client's connection events. When setup finishes, it reports the result as a
 * JSON error to the optional callback, and only on an OK response asks the weakly held Purchasing
 * object to resync. A disconnect is only logged; nothing here reconnects.
 */
package com.miletro.android.purchasing.init

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.miletro.android.purchasing.JsonResponseHandler
import com.miletro.android.purchasing.Purchasing
import com.miletro.android.purchasing.PurchasingCallback
import com.miletro.android.purchasing.utils.BillingResultResponse
import com.miletro.android.purchasing.utils.JsonPayloadContainer
import com.miletro.android.purchasing.utils.Log
import java.lang.ref.WeakReference

internal class SetupFinishedListener(purchasing: Purchasing,
                            private val jsonResponseHandler: JsonResponseHandler,
                            var purchasingCallback: PurchasingCallback? = null): BillingClientStateListener {

    /**
     * Weak so the listener does not keep Purchasing alive.
     */
    private val purchasingWeakReference = WeakReference(purchasing)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val jsonBillingResultContainer: JsonPayloadContainer = jsonResponseHandler.toJsonBillingResultContainer(billingResult)
        Log.d("Init Completed error: ${jsonBillingResultContainer.error}")

        // Called before the response check, so the callback hears about both successful and failed
        // setups.
        purchasingCallback?.initComplete(jsonBillingResultContainer.error)

        if (billingResult.responseCode != BillingResultResponse.OK.responseCode) {
            Log.d("Init Completed with error responseCode: ${billingResult.responseCode} debugMessage: ${billingResult.debugMessage}")
            return
        }

        tryResync()
    }

    private fun tryResync() {
        // If Purchasing has been garbage collected, no resync happens and only a log line is
        // written.
        purchasingWeakReference.get()?.let { purchasing ->
            Log.d("SetupFinished - Resync")
            purchasing.resync()
        } ?: Log.d("Init Complete Purchasing is null")
    }

    override fun onBillingServiceDisconnected() {
        Log.d("Billing service disconnected")
    }
}
