/*
 * Failure details from an Adyen call. toString turns every field, private ones included, into JSON
 * through Gson, which leaves out null fields by default.
 */
package com.miletro.android.adyen.model

import com.google.gson.Gson

data class AdyenFailure(private val resultCode: String? = null,
                        private val refusalReasonCode: String? = null,
                        private val refusalReason: String? = null,
                        private val rawResponseFromAdyen: String,
                        private val exception: Exception? = null) {
    override fun toString() : String = Gson().toJson(this)
}
