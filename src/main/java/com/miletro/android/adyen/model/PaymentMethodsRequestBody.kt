/*
 * Request body for listing payment methods. Only the merchant account and country are required;
 * the other fields default to null.
 */
package com.miletro.android.adyen.model

import com.adyen.checkout.components.model.payments.Amount

data class PaymentMethodsRequestBody(val merchantAccount: String,
                                     val countryCode: String,
                                     val amount: Amount? = null,
                                     val channel: String? = null,
                                     val shopperLocale: String? = null)
