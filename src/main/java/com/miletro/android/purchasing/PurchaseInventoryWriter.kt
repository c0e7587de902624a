/*
 * Write-only view of the purchase inventory: one method sets the purchases as a whole, and two add
 * a single purchase or a collection.
 */
package com.miletro.android.purchasing

import com.android.billingclient.api.Purchase

/**
 * The add methods answer null when given nothing to add, as the inventory does.
 */
interface PurchaseInventoryWriter {
    fun setPurchasesOfInventory(purchases: Collection<Purchase>?)
    fun addPurchaseToInventory(purchase: Purchase?): Unit?
    fun addPurchasesToInventory(purchases: Collection<Purchase>): Unit?
}
