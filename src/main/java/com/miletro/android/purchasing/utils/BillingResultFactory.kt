/*
 * Builds BillingResult objects whose debug message is never empty. An empty message is replaced by
 * the definition looked up for the response code, so create(5, "") gets "Invalid arguments
 * provided to the API".
 */
package com.miletro.android.purchasing.utils

import com.android.billingclient.api.BillingResult

class BillingResultFactory {
    fun create(responseCode: Int, message: String): BillingResult =
        createWithNonEmptyMessage(responseCode, message)

    fun createFromResponse(response: BillingResultResponse): BillingResult =
        createWithNonEmptyMessage(response.responseCode, response.codeDefinition)

    private fun createWithNonEmptyMessage(responseCode: Int, message: String): BillingResult {
        val debugMessage = if (message.isEmpty())
            BillingResultResponse.findWithCode(responseCode).codeDefinition
        else
            message

        return BillingResult
            .newBuilder()
            .setResponseCode(responseCode)
            .setDebugMessage(debugMessage)
            .build()
    }
}
