/*
 * Serialisable copy of a BillingResult's response code and debug message.
 */
package com.miletro.android.purchasing.dtos

import com.android.billingclient.api.BillingResult

internal data class BillingResultDto(val responseCode: Int, val debugMessage: String?) {
    companion object {
        /**
         * debugMessage is kept nullable, as it is given.
         */
        fun create(billingResult: BillingResult) =
            BillingResultDto(billingResult.responseCode, billingResult.debugMessage)
    }
}
