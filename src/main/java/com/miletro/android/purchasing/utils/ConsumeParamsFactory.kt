/*
 * Wraps a purchase token in Play Billing ConsumeParams for consuming that purchase.
 */
package com.miletro.android.purchasing.utils

import com.android.billingclient.api.ConsumeParams

internal class ConsumeParamsFactory {
    fun create(purchaseToken: String): ConsumeParams =
        ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
}
