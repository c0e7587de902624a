/*
 * String helpers the HTTP client uses for response codes, paths and JSON maps.
 */
@file:JvmName("HttpClientKt")

package com.miletro.android.httpclient

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String?.isSuccessful(): Boolean {
    // Null gives false and "204" gives true; a non-numeric code throws NumberFormatException.
    val responseCode = if (this != null) this.toInt() else null
    return responseCode in 200..299
}


fun String.removeFirstSlash(): String {
    return if (this.isNotEmpty() && this.first() == '/') this.substring(1) else this
}

fun String.jsonToHashMap(): Map<String, String> {
    return if (this.isBlank()) emptyMap() else Gson().fromJson(this, object : TypeToken<HashMap<String, String>>() {}.type)
}
