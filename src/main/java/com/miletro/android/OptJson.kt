/*
 * Lenient parse in which a malformed string, or one that is not a JSON object, becomes null
 * instead of throwing.
 */
package com.miletro.android

import org.json.JSONException
import org.json.JSONObject

/** The string parsed as a JSON object, or null when it is not one. */
fun optJson(json: String): JSONObject? =
    try {
        JSONObject(json)
    } catch (e: JSONException) {
        null
    }
