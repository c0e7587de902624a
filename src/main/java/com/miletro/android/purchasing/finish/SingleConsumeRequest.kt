/*
 * Binds a consumer to one fixed completion listener, so a caller finishes an order by its id
 * alone.
 */
package com.miletro.android.purchasing.finish

import com.android.billingclient.api.BillingClient
import com.miletro.android.purchasing.inventories.PurchaseInventoryReader
import com.miletro.android.purchasing.utils.BillingResultFactory
import com.miletro.android.purchasing.utils.ConsumeParamsFactory

internal class SingleConsumeRequest(
        private val consumeFinishedListener: ConsumeFinishedListener,
        consumer: Consumer) : Consumer by consumer {

    /**
     * Convenience constructor that builds a PurchaseConsumer over the inventory, with a default
     * ConsumeParamsFactory.
     */
    constructor(
            billingClient: BillingClient,
            billingResultFactory: BillingResultFactory,
            purchaseInventoryReader: PurchaseInventoryReader,
            consumeFinishedListener: ConsumeFinishedListener,
            consumeParamsFactory: ConsumeParamsFactory = ConsumeParamsFactory()
    ) : this(
            consumeFinishedListener,
            PurchaseConsumer(billingClient, billingResultFactory, purchaseInventoryReader, consumeParamsFactory)
    )

    /**
     * Results reach ConsumeFinishedListener, which forwards them to finishComplete.
     */
    fun send(orderId: String) = consume(orderId, consumeFinishedListener)
}
