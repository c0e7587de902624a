/*
 * Flattens a Purchase into plain fields for JSON output; productIds takes the purchase's whole
 * product list.
 */
package com.miletro.android.purchasing.dtos

import com.android.billingclient.api.Purchase

internal data class PurchaseDto(
    val orderId: String,
    val productIds: List<String>,
    val purchaseToken: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val originalJson: String,
    val signature: String
) {
    companion object {
        /**
         * A null purchase gives null.
         */
        fun create(purchase: Purchase?) = purchase?.let {
            PurchaseDto(it.orderId, it.products, it.purchaseToken, it.purchaseTime, it.purchaseState,
                it.originalJson, it.signature)
        }

        /**
         * A null list gives null; every element goes through create, and null results are filtered
         * out.
         */
        fun createList(purchases: List<Purchase>?) = purchases?.mapNotNull { create(it) }
    }
}
