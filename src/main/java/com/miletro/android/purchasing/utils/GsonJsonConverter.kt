/*
 * Converts any value to JSON with a default Gson instance, and turns null into the string "{}"
 * rather than "null".
 */
package com.miletro.android.purchasing.utils

import com.google.gson.GsonBuilder

internal class GsonJsonConverter : JsonConverter {
    private val gson = GsonBuilder().create()

    override fun toJson(data: Any?) =
        data?.let { gson.toJson(it) } ?: NullJson

    override fun nullJson(): String = NullJson

    companion object {
        private const val NullJson = "{}"
    }
}
