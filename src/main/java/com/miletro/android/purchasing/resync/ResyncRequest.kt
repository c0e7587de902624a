/*
 * Starts a resync of owned in-app purchases through the billing client and hands the result to the
 * finished listener. send passes the query's own billing result straight through.
 * sendWithCancelIfNoPurchases first queries purchase history, then queries owned purchases inside
 * that callback. It replaces the query's billing result with one built from the purchase list, so
 * the listener sees USER_CANCELED when there are no purchases and OK otherwise.
 */
package com.miletro.android.purchasing.resync

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.miletro.android.purchasing.utils.BillingResultFactory
import com.miletro.android.purchasing.utils.BillingResultResponse
import com.miletro.android.purchasing.utils.Log

internal class ResyncRequest(
    private val billingClient: BillingClient,
    private val billingResultFactory: BillingResultFactory,
    private val resyncFinishedListener: ResyncFinishedListener
) {
    /**
     * Built once and reused by both entry points; only the "inapp" product type is queried.
     */
    private val queryPurchasesParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
        .setProductType("inapp")
        .build()

    fun send() {
        billingClient.queryPurchasesAsync(queryPurchasesParams) {
                billingResult, purchases ->
            resyncFinishedListener.onResyncPurchasesFinished(billingResult, purchases)
        }
    }

    fun sendWithCancelIfNoPurchases() {
        val queryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder()
            .setProductType("inapp")
            .build()

        // The history result is only logged; the owned purchases are then queried
        // and reported as cancelled when there are none.
        billingClient.queryPurchaseHistoryAsync(queryPurchaseHistoryParams) { billingResult, _ ->
            Log.d("Resync purchases: response from queryPurchaseHistoryAsync - billingResult: $billingResult")
            billingClient.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
                resyncFinishedListener.onResyncPurchasesFinished(getBillingResult(purchases), purchases)
            }
        }
    }

    /**
     * The query's own response code is not consulted here. A null or empty list gives
     * USER_CANCELED (1), so the listener reports a single cancelled purchase. A non-empty list
     * gives OK (0).
     */
    private fun getBillingResult(purchases: List<Purchase>?): BillingResult =
        if (purchases == null || purchases.isEmpty()) {
            Log.d("Resync purchases: no purchases returned from queryPurchases and " +
                    "reportUserCancelledIfNoPurchases was set to true - setting error code to \"USER_CANCELED\"")
            billingResultFactory.createFromResponse(BillingResultResponse.USER_CANCELED)
        } else {
            billingResultFactory.createFromResponse(BillingResultResponse.OK)
        }
}
