/*
 * Stores fetched product details keyed by product id; products and productIds are live views of
 * the map, not copies.
 */
package com.miletro.android.purchasing.inventories

import com.android.billingclient.api.ProductDetails

internal class ProductInventory: ProductInventoryReader {
    private val productMap = mutableMapOf<String, ProductDetails>()

    val products: Collection<ProductDetails>
        get() = productMap.values

    override val productIds: Collection<String>
        get() = productMap.keys

    override fun getProductWithId(productId: String): ProductDetails? {
        return productMap[productId]
    }

    /**
     * A null collection is ignored; a repeated id replaces the earlier entry.
     */
    fun addProducts(products: Collection<ProductDetails>?) =
        products?.forEach {
            productMap[it.productId] = it
        }
}
