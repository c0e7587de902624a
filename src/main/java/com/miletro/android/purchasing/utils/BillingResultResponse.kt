/*
 * Maps billing response codes to readable definitions. Codes -3 through 8 are billing service
 * results, NOT_FOUND (100) is the fallback for unknown codes, and 101 and 102 cover failed product
 * and order lookups. codeDefinition is a var on the enum constants, so overrideCodeDefinition
 * changes the single shared instance for every later reader.
 */
package com.miletro.android.purchasing.utils

import java.util.EnumSet

enum class BillingResultResponse(val responseCode: Int, var codeDefinition: String) {
    SERVICE_TIMEOUT(-3, "Play Store request timed out"),
    FEATURE_NOT_SUPPORTED(-2, "Play Store doesn't support requested feature"),
    SERVICE_DISCONNECTED(-1, "Play Store service is not connected"),
    OK(0, "Success"),
    USER_CANCELED(1, "User cancelled"),
    SERVICE_UNAVAILABLE(2, "Network connection is down"),
    BILLING_UNAVAILABLE(3, "Billing API version is not supported for the type requested."),
    ITEM_UNAVAILABLE(4, "Requested product is not available for purchase"),
    DEVELOPER_ERROR(5, "Invalid arguments provided to the API"),
    RESULT_ERROR(6, "Fatal error during the API action"),
    ITEM_ALREADY_OWNED(7, "Failure to purchase since item is already owned"),
    ITEM_NOT_OWNED(8, "Failure to consume since item is not owned"),

    NOT_FOUND(100, "Unknown billing result response code"),

    PURCHASE_PRODUCT_ID_NOT_FOUND(101, "Product id not found in inventory while purchasing"),
    ORDER_ID_NOT_FOUND(102, "Order id to consume not found");

    fun overrideCodeDefinition(codeDefinition: String) {
        this.codeDefinition = codeDefinition
    }

    companion object {
        /**
         * Scans all entries for a matching code. For example, findWithCode(42) finds none, returns
         * NOT_FOUND and sets its definition to "Unknown billing result response code: 42", which
         * stays until the next unknown lookup.
         */
        fun findWithCode(responseCode: Int): BillingResultResponse =
            (EnumSet.allOf(BillingResultResponse::class.java).firstOrNull { it.responseCode == responseCode } ?: NOT_FOUND).apply {
                // Override not found definition with a more descriptive message.
                if (this == NOT_FOUND) {
                    this.overrideCodeDefinition("Unknown billing result response code: $responseCode")
                }
            }
    }
}
