/*
 * Pairs a JSON payload string with an error string in one value.
 */
package com.miletro.android.purchasing.utils

internal data class JsonPayloadContainer(val payload: String, val error: String)
