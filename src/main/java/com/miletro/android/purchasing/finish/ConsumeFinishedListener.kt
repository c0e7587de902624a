/*
 * Turns one consume result from the billing library into the game's finishComplete call.
 */
package com.miletro.android.purchasing.finish

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.miletro.android.purchasing.JsonResponseHandler
import com.miletro.android.purchasing.PurchasingCallback
import com.miletro.android.purchasing.utils.Log

internal class ConsumeFinishedListener(
    private val jsonResponseHandler: JsonResponseHandler,
    var purchasingCallback: PurchasingCallback? = null
) : ConsumeResponseListener {
    /**
     * The purchase token is unused; only the billing result's JSON error reaches the game.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        val container = jsonResponseHandler.toJsonBillingResultContainer(billingResult)
        Log.d("Finish Completed error: ${container.error}")
        // Nothing beyond logging happens until purchasingCallback is set, which may be after
        // construction.
        purchasingCallback?.finishComplete(container.error)
    }
}
