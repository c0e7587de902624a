package com.miletro.android.adyen.rest.model

/**
 * Objects for the serialisation of requests
 */
data class Amount(
    val currency: String,
    val value: Int
)
