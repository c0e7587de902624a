/*
 * Single completion path for purchases, whether the billing client reports them or PurchaseFlow
 * reports a failure. It stores reported purchases in the inventory, then sends one
 * purchaseComplete per purchase, or one without a purchase when none came.
 */
package com.miletro.android.purchasing.purchase

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.miletro.android.purchasing.JsonResponseHandler
import com.miletro.android.purchasing.PurchaseInventoryWriter
import com.miletro.android.purchasing.PurchasingCallback
import com.miletro.android.purchasing.resync.ResyncRequest
import com.miletro.android.purchasing.utils.BillingResultResponse
import com.miletro.android.purchasing.utils.Log
import java.lang.ref.WeakReference

internal class PurchaseUpdatedListener(
    writer: PurchaseInventoryWriter,
    private val jsonResponseHandler: JsonResponseHandler,
    var purchasingCallback: PurchasingCallback? = null,
    var resyncRequest: ResyncRequest? = null
) : PurchasesUpdatedListener {
    /**
     * Held weakly, so purchases are no longer stored once the writer has been collected, while
     * completion still runs.
     */
    private val purchaseInventoryWriterWeakRef = WeakReference(writer)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // An item already owned is completed from the owned purchases; with none, as cancelled.
        if (billingResult.responseCode == BillingResultResponse.ITEM_ALREADY_OWNED.responseCode) {
            Log.d("Purchase: item already owned - resyncing owned purchases")
            // Calls no purchaseComplete itself; the resync answers instead, and nothing happens at
            // all when no resync request is set.
            resyncRequest?.sendWithCancelIfNoPurchases()
            return
        }

        // Stored before completing, so that finishing the order later can find it through the
        // inventory.
        purchases?.let { purchaseInventoryWriterWeakRef.get()?.addPurchasesToInventory(it) }

        // A result without purchases is completed once, without a purchase.
        if (purchases.isNullOrEmpty()) {
            complete(null, billingResult)
        } else {
            // E.g. two purchases in one update give two purchaseComplete calls that share the same
            // billing result.
            purchases.forEach { complete(it, billingResult) }
        }
    }

    private fun complete(purchase: Purchase?, billingResult: BillingResult) {
        val container = jsonResponseHandler.toJsonPurchaseContainer(purchase, billingResult)
        Log.d("Purchase completed - payload: ${container.payload} error: ${container.error}")
        // While no callback is set, only the log line remains.
        purchasingCallback?.purchaseComplete(container.payload, container.error)
    }
}
