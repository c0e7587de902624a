/*
 * Copies the top-level entries of a JSON string into a JSONObject supplied by the caller. By
 * default only the three Iterable id keys are copied. A null, empty or unparsable string leaves
 * outJson unchanged. An entry that fails to be put is logged and skipped, so the remaining keys
 * are still copied.
 */
package com.miletro.android

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

internal class IterableJsonMapper {

    @Throws(JSONException::class)
    operator fun invoke(
        inputJsonString: String?,
        outJson: JSONObject,
        withValidation: Boolean = true,
    ) {
        // Returns before parsing, so outJson keeps its existing entries.
        if (inputJsonString == null || inputJsonString.isEmpty()) {
            return
        }
        // Parses the string as JSON and copies its entries into outJson; with validation,
        // only the Iterable campaign, message and template ids are copied.
        optJson(inputJsonString)?.run {
            keys()
                .iterator()
                .filter { key -> if (withValidation) isValidIterableKey(key) else true }
                .forEach { key ->
                    val valueJson = get(key)
                    try {
                        // JSONObject.put throws for values such as non-finite numbers; catching
                        // here keeps one bad entry from aborting the rest.
                        outJson.put(key, valueJson)
                    } catch (e: JSONException) {
                        Log.d(
                            "CoreTech-Notifications",
                            "fail to put key: $key, value: $valueJson to user data, exception: $e",
                        )
                    }
                }
        }
    }

    private fun isValidIterableKey(key: String): Boolean {
        return key == Constants.ITERABLE_CAMPAIGN_KEY ||
            key == Constants.ITERABLE_MESSAGE_KEY ||
            key == Constants.ITERABLE_TEMPLATE_KEY
    }

    /**
     * Drains the iterator eagerly into a new list, so the iterator cannot be reused afterwards.
     */
    fun <T> Iterator<T>.filter(
        predicate: (T) -> Boolean,
    ): List<T> =
        with(ArrayList<T>()) {
            while (this@filter.hasNext()) {
                this@filter.next().also { value ->
                    if (predicate(value)) {
                        add(value)
                    }
                }
            }
            toList()
        }
}
