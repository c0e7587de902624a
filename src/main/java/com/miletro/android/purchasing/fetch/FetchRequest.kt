/*
 * Builds a product-details query for in-app products and sends it; the listener receives the
 * asynchronous answer.
 */
package com.miletro.android.purchasing.fetch

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.miletro.android.purchasing.inventories.ProductInventoryReader
import com.miletro.android.purchasing.utils.Log

internal class FetchRequest(
    private val billingClient: BillingClient,
    private val productInventoryReader: ProductInventoryReader,
    private val fetchFinishedListener: FetchFinishedListener
) {
    /**
     * Queries the products already in the inventory together with the new ids, so the response
     * lists every known product.
     */
    fun send(moreProductIds: Array<String>) {
        // E.g. inventory [a, b] plus [b, c] queries [a, b, c]; distinct keeps the order of first
        // occurrence.
        val productIds = (productInventoryReader.productIds + moreProductIds).distinct()
        Log.d("Fetch products: ${productIds.joinToString()}")
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                // Every id is queried with the in-app product type, whatever kind of product it
                // is.
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType("inapp").build()
            })
            .build()
        // Returns at once; the listener gets the result when the billing library answers.
        billingClient.queryProductDetailsAsync(params, fetchFinishedListener)
    }
}
