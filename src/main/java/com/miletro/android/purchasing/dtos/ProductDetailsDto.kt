/*
 * Flattens ProductDetails into plain fields for JSON output.
 */
package com.miletro.android.purchasing.dtos

import com.android.billingclient.api.ProductDetails

internal data class ProductDetailsDto(
    val productId: String,
    val title: String,
    val description: String,
    val price: String?,
    val priceAmountMicros: Long?,
    val priceCurrencyCode: String?
) {
    companion object {
        fun create(productDetails: ProductDetails): ProductDetailsDto {
            // Only the one-time offer is read; a product without one, such as a subscription, gets
            // null for all three price fields.
            val offer = productDetails.oneTimePurchaseOfferDetails
            return ProductDetailsDto(productDetails.productId, productDetails.title, productDetails.description,
                offer?.formattedPrice, offer?.priceAmountMicros, offer?.priceCurrencyCode)
        }

        /**
         * A null list gives null, not an empty list.
         */
        fun createList(productDetailsList: List<ProductDetails>?) = productDetailsList?.map { create(it) }
    }
}
