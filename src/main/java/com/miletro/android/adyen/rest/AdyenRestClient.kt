/*
 * Wraps three Adyen checkout calls (payment methods, payments and payment details), each sending
 * the API key in an x-api-key header that is serialized to a JSON string. The calls are
 * asynchronous. Each result arrives on the ResponseCallback as an AdyenResponse holding the error
 * text when it is non-blank, otherwise the raw body, plus the response code. doPayments reads the
 * return URL from the context that LibraryInitializer stores, so that initializer should run
 * before payments are made. cleanup() releases the shared client.
 */
package com.miletro.android.adyen.rest

import android.os.SystemClock
import android.util.Log

import com.adyen.checkout.redirect.RedirectComponent
import com.google.gson.Gson
import com.miletro.android.adyen.rest.model.AdyenResponse
import com.miletro.android.adyen.rest.model.Amount
import com.miletro.android.adyen.rest.model.PaymentMethodsRequestBody
import com.miletro.android.adyen.rest.util.Logger
import com.miletro.android.httpclient.HttpClient
import com.miletro.android.httpclient.HttpClientRequestCallback

import org.json.JSONException
import org.json.JSONObject

class AdyenRestClient(
    private val baseUrl: String,
    private val apiKey: String
) {
    private val httpClient: HttpClient = HttpClient()
    private val gson = Gson()

    companion object {
        private const val EMPTY_STRING = ""

        // Builds a new client on every call; instances are not cached or shared.
        @JvmStatic
        fun getInstance(baseUrl: String, apiKey: String) =
            AdyenRestClient(baseUrl, apiKey)
    }

    fun loadPaymentMethods(
        merchantAccount: String,
        countryCode: String,
        currency: String = EMPTY_STRING,
        amountInMinorUnits: Int = 0,
        channel: String = EMPTY_STRING,
        shopperLocale: String = EMPTY_STRING,
        callback: ResponseCallback
    ) {
        // Amount is sent only when a currency and a nonzero amount are both given. ("EUR", 1000)
        // yields an Amount, while ("EUR", 0) or ("", 1000) yields null, so Gson leaves the field
        // out of the body.
        val amount = if (currency.isNotEmpty() && amountInMinorUnits != 0) {
            Amount(currency, amountInMinorUnits)
        } else {
            null
        }

        // Empty defaults for channel and locale become null, so they are dropped from the JSON
        // instead of being sent as empty strings.
        val ch = if (channel.isEmpty()) {
            null
        } else {
            channel
        }

        val locale = if (shopperLocale.isEmpty()) {
            null
        } else {
            shopperLocale
        }

        val body = PaymentMethodsRequestBody(
            merchantAccount = merchantAccount,
            countryCode = countryCode,
            amount = amount,
            channel = ch,
            shopperLocale = locale
        )

        val headers = hashMapOf<String, String>()
        headers["x-api-key"] = apiKey

        // The headers go to HttpClient as a JSON string, not as a map.
        val headersJson = gson.toJson(headers)

        // Prefer the error; fall back to the response body when the error is blank.
        val requestCallback = HttpClientRequestCallback { responseCode, responseBody, error ->
            // Prefer the error; fall back to the response body when the error is blank
            val txt = error.takeIf{ !it.isNullOrBlank() } ?: responseBody

            callback.onResponse(
                AdyenResponse(
                    adyenResponse = txt,
                    adyenResponseCode = responseCode
                )
            )
        }
        val bodyJson = gson.toJson(body, PaymentMethodsRequestBody::class.java)

        httpClient.makeRequest(requestCallback, baseUrl, "paymentMethods",
            headersJson = headersJson, payload = bodyJson)

    }

    @Throws(JSONException::class)
    fun doPayments(
        paymentComponentJson: String,
        merchantAccount: String,
        isForce3DSecure: Boolean = false,
        callback: ResponseCallback
    ) {
        // Without a stored context the request is still sent, with an empty returnUrl and an error
        // log.
        val returnUrl = if (LibraryInitializer.ContextHolder.isContextInitialised()) {
            RedirectComponent.getReturnUrl(LibraryInitializer.ContextHolder.context)
        } else {
            Log.e(this::class.java.simpleName, "returnUrl is empty!")
            ""
        }

        // The body is built before any network call, so malformed paymentComponentJson throws
        // JSONException here and nothing is sent.
        val requestBody =
            preparePaymentsRequestBody(paymentComponentJson, merchantAccount, returnUrl, isForce3DSecure)

        val headers = hashMapOf<String, String>()
        headers["x-api-key"] = apiKey

        val headersJson = gson.toJson(headers)

        val requestCallback = HttpClientRequestCallback { responseCode, responseBody, error ->
            val txt = error.takeIf{ !it.isNullOrBlank() } ?: responseBody

            callback.onResponse(
                AdyenResponse(
                    adyenResponse = txt,
                    adyenResponseCode = responseCode
                )
            )

        }

        httpClient.makeRequest(requestCallback, baseUrl, "payments",
            headersJson = headersJson, payload = requestBody.toString())
    }

    @Throws(JSONException::class)
    private fun preparePaymentsRequestBody(
        paymentComponentJson: String,
        merchantAccount: String,
        returnUrl: String,
        isForce3DSecure: Boolean
    ): JSONObject {
        // The component JSON is the base object. The keys put below are added to it, or replace
        // keys of the same name.
        val requestBody = JSONObject(paymentComponentJson)
        requestBody.put("merchantAccount", merchantAccount)
        // The reference comes from device uptime: an uptime of 123456 ms gives "id123456".
        requestBody.put("reference", "id" + SystemClock.uptimeMillis().toString())
        requestBody.put("returnUrl", returnUrl)
        // With force set, authenticationData.attemptAuthentication is "always"; otherwise the key
        // is not added.
        if (isForce3DSecure) {
            requestBody.put("authenticationData", JSONObject().apply {
                put("attemptAuthentication", "always")
            })
        }
        return requestBody
    }

    fun uploadPaymentsDetails(
        actionComponentJson: String, callback: ResponseCallback
    ) {
        // This local HttpClient shadows the field for this request. cleanup() acts only on the
        // field's client, not on this one.
        val httpClient = HttpClient()

        val headers = hashMapOf<String, String>()
        headers["x-api-key"] = apiKey

        val headersJson = gson.toJson(headers)

        val requestCallback = HttpClientRequestCallback { responseCode, responseBody, error ->
            val txt = error.takeIf{ !it.isNullOrBlank() } ?: responseBody

            callback.onResponse(
                AdyenResponse(
                    adyenResponse = txt,
                    adyenResponseCode = responseCode
                )
            )
        }

        // The action JSON is forwarded as it is, without the merchantAccount, reference or
        // returnUrl keys that doPayments adds.
        httpClient.makeRequest(requestCallback, baseUrl, "payments/details",
            headersJson = headersJson, payload = actionComponentJson)
    }

    fun cleanup() {
        httpClient.cleanup()
    }

    /**
     * Delegates to Logger.setLevel; this instance does not keep the level itself.
     */
    fun setLogLevel(level: Int) {
        Logger.setLevel(level)
    }
}
