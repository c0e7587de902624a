/*
 * Handles the result of a purchase resync: it stores the returned purchases in the inventory
 * writer, reports each result to the callback as a completed purchase, and then reports the whole
 * list as a completed resync. onResyncPurchasesFinished is the only entry point and runs these
 * steps in that order, so the per-purchase callbacks arrive before the resync callback. The
 * inventory writer is held weakly, so once it has been collected the inventory update is skipped
 * while the callbacks still fire. The JSON payloads and errors for both kinds of callback come
 * from the JSON response handler.
 */
package com.miletro.android.purchasing.resync

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.miletro.android.purchasing.JsonResponseHandler
import com.miletro.android.purchasing.PurchaseInventoryWriter
import com.miletro.android.purchasing.PurchasingCallback
import com.miletro.android.purchasing.utils.BillingResultResponse
import com.miletro.android.purchasing.utils.JsonPayloadContainer
import com.miletro.android.purchasing.utils.Log
import java.lang.ref.WeakReference

/**
 * The callback is a public var and may be null; in that case every report is skipped, but the
 * inventory is still updated.
 */
internal class ResyncFinishedListener constructor(
    purchaseInventoryWriter: PurchaseInventoryWriter,
    private val jsonResponseHandler: JsonResponseHandler,
    var purchasingCallback: PurchasingCallback? = null
) {
    /**
     * Held weakly so this listener does not keep the writer alive; get() may return null on any
     * later call.
     */
    private val purchaseInventoryWriterWeakRef: WeakReference<PurchaseInventoryWriter> = WeakReference(purchaseInventoryWriter)

    /**
     * The purchases list may be null, and it is passed as is to both the inventory writer and the
     * JSON handler.
     */
    fun onResyncPurchasesFinished(billingResult: BillingResult, purchases: List<Purchase>?) {
        setInventoryPurchases(purchases)

        completePurchases(billingResult = billingResult, purchases = purchases)

        val completePurchasesContainer = jsonResponseHandler.toJsonPurchasesContainer(purchases, billingResult)

        Log.d("Resync Completed purchases: ${completePurchasesContainer.payload}" +
                " billingResult: ${completePurchasesContainer.error}")
        purchasingCallback?.resyncComplete(completePurchasesContainer.payload, completePurchasesContainer.error)
    }

    private fun setInventoryPurchases(purchases: Collection<Purchase>?) {
        purchaseInventoryWriterWeakRef.get()?.setPurchasesOfInventory(purchases)
    }

    /**
     * With USER_CANCELED (code 1) exactly one purchaseComplete call is made. With any other code,
     * including error codes, one call is made per purchase, and no call is made if the list is
     * null or empty.
     */
    private fun completePurchases(
        purchases: List<Purchase>?,
        billingResult: BillingResult
    ) {

        Log.d("Complete purchases: ${purchases?.joinToString(", ")}" +
               " billingResultDebugMessage: ${billingResult.debugMessage}" +
               " billingResultResponseCode: ${billingResult.responseCode}")

        // A cancelled result is completed once, without a purchase.
        if (billingResult.responseCode == BillingResultResponse.USER_CANCELED.responseCode) {
            completeCancelledPurchase(billingResult)
        } else {
            completeValidPurchases(purchases, billingResult)
        }
    }

    private fun completeValidPurchases(purchases: List<Purchase>?, billingResult: BillingResult) =
        purchases?.forEach { purchase -> complete(purchase, billingResult) }

    private fun completeCancelledPurchase(billingResult: BillingResult) =
        complete(null, billingResult)

    private fun complete(purchases: Purchase?, billingResult: BillingResult) {
        val completePurchaseContainer = jsonResponseHandler.toJsonPurchaseContainer(purchases, billingResult)

        Log.d("CompletePurchase -  payload: ${completePurchaseContainer.payload} error: ${completePurchaseContainer.error}")
        purchasingCallback?.purchaseComplete(completePurchaseContainer.payload, completePurchaseContainer.error)
    }

}
