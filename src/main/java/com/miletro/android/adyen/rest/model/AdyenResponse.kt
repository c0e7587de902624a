package com.miletro.android.adyen.rest.model

/**
 * Contains the response code from the server
 */
data class AdyenResponse(
    val adyenResponse: String? = null,
    val adyenResponseCode: String? = null
)
