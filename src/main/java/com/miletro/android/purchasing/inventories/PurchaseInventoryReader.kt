/*
 * Read-only lookup of a stored purchase by order id, null when absent.
 */
package com.miletro.android.purchasing.inventories

import com.android.billingclient.api.Purchase

internal interface PurchaseInventoryReader {
    fun findPurchase(orderId: String): Purchase?
}
