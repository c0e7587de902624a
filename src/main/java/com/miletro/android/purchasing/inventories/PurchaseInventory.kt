/*
 * Stores purchases keyed by order id; assigning purchases replaces the whole contents, while the
 * add methods merge.
 */
package com.miletro.android.purchasing.inventories

import com.android.billingclient.api.Purchase

internal class PurchaseInventory: PurchaseInventoryReader {
    private val purchaseMap = mutableMapOf<String, Purchase>()

    var purchases: Collection<Purchase>
        @Suppress("unused")
        get() = purchaseMap.values
        set(value) {
            // Cleared first so purchases missing from the new collection disappear.
            purchaseMap.clear()
            addPurchases(value)
        }

    override fun findPurchase(orderId: String): Purchase? {
        return purchaseMap[orderId]
    }

    /**
     * Null is ignored; a repeated order id replaces the stored purchase.
     */
    fun addPurchase(purchase: Purchase?) =
        purchase?.let {
            purchaseMap[it.orderId] = purchase
        }

    fun addPurchases(purchases: Collection<Purchase>?) =
        purchases?.forEach {
            addPurchase(it)
        }
}
