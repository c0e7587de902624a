/*
 * Declares how any value, or none, becomes a JSON string.
 */
package com.miletro.android.purchasing.utils

internal interface JsonConverter {
    fun toJson(data: Any?): String
    fun nullJson(): String
}
