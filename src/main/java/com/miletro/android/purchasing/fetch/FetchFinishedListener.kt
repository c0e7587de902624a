/*
 * Receives the billing library's product-details reply and hands the products to an inventory
 * writer that is held only weakly. It then converts the list and billing result into a JSON
 * payload and error, and forwards them to the optional callback. The callback field is mutable, so
 * it can be attached after construction. While it is null, the reply still updates the inventory
 * and is logged.
 */
package com.miletro.android.purchasing.fetch

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.miletro.android.purchasing.JsonResponseHandler
import com.miletro.android.purchasing.ProductInventoryWriter
import com.miletro.android.purchasing.PurchasingCallback
import com.miletro.android.purchasing.utils.JsonPayloadContainer
import com.miletro.android.purchasing.utils.Log
import java.lang.ref.WeakReference

internal class FetchFinishedListener(productInventoryWriter: ProductInventoryWriter,
                            private val jsonResponseHandler: JsonResponseHandler,
                            var purchasingCallback: PurchasingCallback? = null) : ProductDetailsResponseListener {
    /**
     * Weak so this listener does not keep the writer alive; once the writer is collected, products
     * are skipped but the callback still fires.
     */
    private val productInventoryWriterWeakRef = WeakReference(productInventoryWriter)

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
        productDetailsList.let { addProductsToInventory(it) }

        val jsonSkuDetailsListContainer: JsonPayloadContainer = jsonResponseHandler.toJsonSkuDetailsListContainer(productDetailsList, billingResult)
        Log.d("Fetch Completed skuDetailsList: ${jsonSkuDetailsListContainer.payload}, error: ${jsonSkuDetailsListContainer.error}")

        purchasingCallback?.fetchComplete(jsonSkuDetailsListContainer.payload, jsonSkuDetailsListContainer.error)
    }

    private fun addProductsToInventory(productDetailsList: Collection<ProductDetails>) =
        productInventoryWriterWeakRef.get()?.let { writer ->
            writer.addProductsToInventory(productDetailsList)
        }
}
