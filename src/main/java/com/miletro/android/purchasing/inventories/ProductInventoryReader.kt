/*
 * Lookup side of the product inventory: the known ids, and one product by id, or null when it is
 * absent.
 */
package com.miletro.android.purchasing.inventories

import com.android.billingclient.api.ProductDetails

/**
 * Read-only view that lets requests look up fetched products without changing them.
 */
internal interface ProductInventoryReader {
    val productIds: Collection<String>
    fun getProductWithId(productId: String): ProductDetails?
}
