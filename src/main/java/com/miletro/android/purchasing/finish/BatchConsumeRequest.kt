/*
 * Consumes a batch of orders through a delegated Consumer, by default a PurchaseConsumer over the
 * billing client and purchase inventory, and reports all per-order billing results to a listener
 * in one call.
 */
package com.miletro.android.purchasing.finish

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.miletro.android.purchasing.inventories.PurchaseInventoryReader
import com.miletro.android.purchasing.utils.BillingResultFactory
import com.miletro.android.purchasing.utils.ConsumeParamsFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class BatchConsumeRequest(
        private val batchConsumeFinishedListener: BatchConsumeFinishedListener,
        consumer: Consumer) : Consumer by consumer {

    constructor(
            billingClient: BillingClient,
            billingResultFactory: BillingResultFactory,
            purchaseInventoryReader: PurchaseInventoryReader,
            batchConsumeFinishedListener: BatchConsumeFinishedListener,
            consumeParamsFactory: ConsumeParamsFactory = ConsumeParamsFactory()
    ) : this(
            batchConsumeFinishedListener,
            PurchaseConsumer(billingClient, billingResultFactory, purchaseInventoryReader, consumeParamsFactory)
    )

    // Consume every order in ordersIds. Keep a tally of all responses in a map and
    // pass the map to the listener once the tally is equal to the expected response count.
    fun send(ordersIds: Array<String>) {
        // Created per call, so batches never share a tally; atomic and concurrent types keep
        // callbacks on different threads from losing counts.
        val processedOrdersCount = AtomicInteger(0)
        val results = ConcurrentHashMap<String, BillingResult>()

        for (orderId in ordersIds) {
            consume(orderId) { billingResult, _ ->
                results[orderId] = billingResult
                // With three ids the third callback makes the count 3 and fires the listener once;
                // an empty array never fires it, and duplicate ids share one map entry.
                if (processedOrdersCount.incrementAndGet() == ordersIds.size) {
                    batchConsumeFinishedListener.onBatchConsumeFinish(results)
                }
            }
        }
    }
}
