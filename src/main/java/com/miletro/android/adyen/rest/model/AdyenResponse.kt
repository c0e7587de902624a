package com.miletro.android.adyen.rest.model

/**
 * Contains the response code from the server
 */
data class AdyenResponse(
    val data: String? = null,
    val code: String? = null
)
