/*
 * Write-only view for adding fetched product details to an inventory.
 */
package com.miletro.android.purchasing

import com.android.billingclient.api.ProductDetails

/**
 * The add methods answer null when given no collection, as the inventories do.
 */
interface ProductInventoryWriter {
    fun addProductsToInventory(products: Collection<ProductDetails>?): Unit?
}
