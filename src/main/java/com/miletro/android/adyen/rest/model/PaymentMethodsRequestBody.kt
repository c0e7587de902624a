package com.miletro.android.adyen.rest.model

/**
 * Objects for the serialisation of requests
 */
data class PaymentMethodsRequestBody(
    val merchantAccount: String,
    val countryCode: String,
    val amount: Amount? = null,
    val channel: String? = null,
    val shopperLocale: String? = null
)
