/*
 * Finishing step for an order: it maps an order id to the stored purchase token through the
 * inventory reader and then calls consumeAsync. An order must therefore be in the inventory before
 * it can be finished.
 */
package com.miletro.android.purchasing.finish

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeResponseListener
import com.miletro.android.purchasing.inventories.PurchaseInventoryReader
import com.miletro.android.purchasing.utils.BillingResultFactory
import com.miletro.android.purchasing.utils.BillingResultResponse
import com.miletro.android.purchasing.utils.ConsumeParamsFactory
import com.miletro.android.purchasing.utils.Log

/**
 * Consumes the purchase kept in the inventory under an order id; an order not in the inventory is
 * reported at once as not found.
 */
internal class PurchaseConsumer(
    private val billingClient: BillingClient,
    private val billingResultFactory: BillingResultFactory,
    private val purchaseInventoryReader: PurchaseInventoryReader,
    private val consumeParamsFactory: ConsumeParamsFactory
) : Consumer {
    override fun consume(orderId: String, consumeResponseListener: ConsumeResponseListener) {
        // Looks up by order id only; the listener's answer always concerns this single order.
        val purchase = purchaseInventoryReader.findPurchase(orderId)
        if (purchase == null) {
            Log.d("Consume: order with id $orderId not found in inventory")
            // The made-up not-found result goes through the same listener as a real consume, with
            // an empty purchase token, so callers handle both in one path.
            consumeResponseListener.onConsumeResponse(
                billingResultFactory.createFromResponse(BillingResultResponse.ORDER_ID_NOT_FOUND), "")
            return
        }
        // The purchase is identified by its token, not its order id; the listener is called once
        // the billing library answers.
        billingClient.consumeAsync(consumeParamsFactory.create(purchase.purchaseToken), consumeResponseListener)
    }
}
