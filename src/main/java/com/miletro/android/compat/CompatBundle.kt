/*
 * Keeps key-value pairs in a wrapped PersistableBundle, turning values from WorkManager Data or an
 * Android Bundle into strings on entry. Accessors act on that bundle directly, and toData,
 * toString and toJson each walk keySet to export its current contents.
 */
package com.miletro.android.compat

import android.os.Bundle
import android.os.PersistableBundle
import androidx.work.Data
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps a PersistableBundle and stores values as strings.
 */
class CompatBundle(private var persistableBundle: PersistableBundle = PersistableBundle()) {
    /**
     * Stores every non-null Data value by its toString, so an Int 3 is kept as "3" and null
     * entries are skipped.
     */
    constructor(data: Data) : this() {
        data.keyValueMap.forEach {
            val key = it.key
            val value = it.value
            if (value != null) {
                putString(key, value.toString())
            }
        }
    }

    /** A Bundle's non-null values, by toString(); a null Bundle gives an empty one. */
    constructor(bundle: Bundle?) : this() {
        bundle?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            bundle.get(key)?.let { putString(key, it.toString()) }
        }
    }

    /**
     * Reads each key through getString, so only string values carry over; a non-string entry in a
     * bundle given to the primary constructor comes back as null.
     */
    fun toData(): Data = Data.Builder().apply { keySet().forEach { putString(it, getString(it)) } }.build()

    fun putString(key: String, value: String) {
        persistableBundle.putString(key, value)
    }

    fun getString(key: String): String? {
        return persistableBundle.getString(key)
    }

    fun get(key: String): Any? {
        return persistableBundle.get(key)
    }

    fun containsKey(key: String): Boolean {
        return persistableBundle.containsKey(key)
    }

    fun remove(key: String) {
        persistableBundle.remove(key)
    }

    fun keySet(): Set<String> {
        // Returns an empty set if the bundle yields null.
        return persistableBundle.keySet() ?: setOf()
    }

    fun isEmpty(): Boolean {
        return persistableBundle.isEmpty
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("[\n")
            keySet().forEach {
                append("    ").append(it).append("=").append(get(it)).append("\n")
            }
            append("]")
        }.toString()
    }

    /**
     * Only non-null values are put; a JSONException is printed and that key is left out while the
     * remaining keys are still added.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        for (key in this@CompatBundle.keySet()) {
            val value = this@CompatBundle.get(key)
            value?.let {
                try {
                    put(key, it)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
