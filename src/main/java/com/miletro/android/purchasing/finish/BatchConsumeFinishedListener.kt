/*
 * Reports a finished batch of consumes to the game as a single error JSON.
 */
package com.miletro.android.purchasing.finish

import com.android.billingclient.api.BillingResult
import com.miletro.android.purchasing.JsonResponseHandler
import com.miletro.android.purchasing.PurchasingCallback
import com.miletro.android.purchasing.utils.Log

internal class BatchConsumeFinishedListener(
    private val jsonResponseHandler: JsonResponseHandler,
    var purchasingCallback: PurchasingCallback? = null
) {
    /**
     * Reports the failed orders only, keyed by order id.
     */
    fun onBatchConsumeFinish(results: Map<String, BillingResult>) {
        val container = jsonResponseHandler.toJsonBillingResultContainer(results)
        Log.d("Batch Finish Completed error: ${container.error}")
        // While no callback is set, the result is only logged.
        purchasingCallback?.batchFinishComplete(container.error)
    }
}
