/*
 * Turns Play Billing results, plus an optional payload of product details or purchases, into a
 * JsonPayloadContainer holding a payload JSON and an error JSON. Every public method maps its
 * billing objects to DTOs and passes them through one shared private builder (or, for a map of
 * results, builds the container directly). The error slot is null JSON when the response code is
 * OK; otherwise it holds the serialized BillingResultDto.
 */
package com.miletro.android.purchasing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.miletro.android.purchasing.dtos.BillingResultDto
import com.miletro.android.purchasing.dtos.ProductDetailsDto
import com.miletro.android.purchasing.dtos.PurchaseDto
import com.miletro.android.purchasing.utils.BillingResultResponse
import com.miletro.android.purchasing.utils.GsonJsonConverter
import com.miletro.android.purchasing.utils.JsonPayloadContainer

internal class JsonResponseHandler {

    /**
     * One converter instance is reused for every container this handler builds.
     */
    private val jsonConverter = GsonJsonConverter()

    fun toJsonBillingResultContainer(billingResult: BillingResult): JsonPayloadContainer =
        toJsonPayloadContainer(null, billingResult)

    fun toJsonSkuDetailsListContainer(
        productDetails: List<ProductDetails>?,
        billingResult: BillingResult
    ): JsonPayloadContainer =
        toJsonPayloadContainer(ProductDetailsDto.createList(productDetails), billingResult)

    fun toJsonPurchaseContainer(
        purchase: Purchase?,
        billingResult: BillingResult
    ): JsonPayloadContainer = toJsonPayloadContainer(PurchaseDto.create(purchase), billingResult)

    fun toJsonPurchasesContainer(
        purchases: List<Purchase>?,
        billingResult: BillingResult
    ): JsonPayloadContainer =
        toJsonPayloadContainer(PurchaseDto.createList(purchases), billingResult)

    /**
     * The payload and error are judged separately, so a failed result can still carry a non-null
     * payload if the DTO factory returned one.
     */
    private fun toJsonPayloadContainer(
        payload: Any?,
        billingResult: BillingResult
    ): JsonPayloadContainer {
        // A null payload, whether passed in or returned by a DTO factory, becomes the converter's
        // null JSON rather than being handed to toJson.
        val payloadAsJson = when (payload) {
            null -> jsonConverter.nullJson()
            else -> jsonConverter.toJson(payload)
        }

        // Only an OK code suppresses the error; any other code, warnings included, is serialized
        // as the error.
        val errorAsJson = if (billingResult.responseCode == BillingResultResponse.OK.responseCode)
            jsonConverter.nullJson() else jsonConverter.toJson(BillingResultDto.create(billingResult))

        return JsonPayloadContainer(payload = payloadAsJson, error = errorAsJson)
    }

    /**
     * The payload is always null JSON. Only the non-OK entries reach the error, keyed by their
     * original string. For example, {"a": OK, "b": failed} serializes only "b". If every entry is
     * OK, an empty map is still serialized, not null JSON.
     */
    fun toJsonBillingResultContainer(results: Map<String, BillingResult>): JsonPayloadContainer =
        JsonPayloadContainer(
            payload = jsonConverter.nullJson(),
            error = jsonConverter.toJson(
                results.filter { it.value.responseCode != BillingResultResponse.OK.responseCode }
                    .mapValues { BillingResultDto.create(it.value) }
            )
        )
}
