/*
 * Sends HTTP requests described by plain strings and reports each outcome asynchronously through
 * an HttpClientRequestCallback. makeRequest turns the JSON-encoded params and headers into maps,
 * then builds the URL. It also builds a fresh OkHttp client with header, retry and logging
 * interceptors, then enqueues the call. Each in-flight call stays in requestReferences from
 * enqueue until its success or failure callback, so cleanup can cancel whatever is still pending.
 * handleResponse converts a finished response into a code, body and error triple.
 */
package com.miletro.android.httpclient

import com.miletro.android.DEF_ESC_CLAMP
import com.miletro.android.DEF_ESC_TIME
import com.miletro.android.DEF_MAX_RETRIES
import com.miletro.android.adyen.rest.util.Logger
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class HttpClient {

    /**
     * Keyed by the call's hashCode. Callbacks remove entries on OkHttp's dispatcher threads while
     * cleanup may run on another thread, hence a concurrent map.
     */
    private val requestReferences =
        ConcurrentHashMap<Int, okhttp3.Call>()

    @Suppress("UNUSED")
    fun makeRequest(
        callback: HttpClientRequestCallback,
        baseUrl: String,
        path: String = "",
        paramsJson: String = "",
        headersJson: String = "",
        method: String = "POST",
        payload: String = "",
        payloadMediaType: String = "application/json",
    ) {

        Logger.d(
            """
                |MakeRequest baseUrl = $baseUrl path = $path with env:
                |   threadName = ${Thread.currentThread().name} and id ${Thread.currentThread().id} 
                |   paramsMap = $paramsJson
                |   headerMap = $headersJson
                |   payload = $payload
                |   payloadMediaType = $payloadMediaType
                |   method = $method
            """.trimMargin()
        )

        // Thrown synchronously when baseUrl does not parse, and malformed params JSON already
        // fails in Gson before this; in both cases the callback is never called.
        val url = makeUrl(
            baseUrl = baseUrl,
            path = path,
            paramsMap = paramsJson.jsonToHashMap()
        ) ?: throw RuntimeException("The error is somewhere in the parameters: baseUrl, path or paramsMap")

        val client = makeClient(headersJson.jsonToHashMap())

        // An unparseable media type yields null, which leaves the body without a content type.
        val body = payload.toRequestBody(payloadMediaType.toMediaTypeOrNull())

        // GET and HEAD get no body because OkHttp's Request.Builder rejects one for them; every
        // other method gets a body, possibly empty.
        val request = Request.Builder()
            .url(url)
            .method(method, if (method == "GET" || method == "HEAD") null else body)
            .build()

        val call = client.newCall(request)
        requestReferences[call.hashCode()] = call
        // The callback's own parameter is also named call and shadows the outer one, so this alias
        // keeps the key used at insertion.
        val currentCall = call

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                requestReferences.remove(currentCall.hashCode())
                Logger.d(
                    """
                        |MakeRequest url = $url is FAILED with 
                        |   threadName = ${Thread.currentThread().name} and id ${Thread.currentThread().id} 
                        |   exception = ${e.message}
                    """.trimMargin()
                )
                // A transport failure, including one rethrown once retries run out, reports code
                // -1, an empty body and the exception message, which can be null.
                callback.onResponseReceived(
                    "-1",
                    "",
                    e.message
                )
            }

            override fun onResponse(call: Call, response: Response) {
                requestReferences.remove(currentCall.hashCode())
                handleResponse(url, response, callback)
            }
        })

    }

    /**
     * A non-2xx code such as 404 is reported as ("404", "", "Unexpected code 404"); the error body
     * goes only to the log.
     */
    private fun handleResponse(url: HttpUrl, response: Response, callback: HttpClientRequestCallback) {
        if (!response.isSuccessful) {
            val responseCode = response.code.toString()
            Logger.d(
                """
                    |MakeRequest url = $url is FAILED with 
                    |   threadName = ${Thread.currentThread().name} and id ${Thread.currentThread().id} 
                    |   response code = $responseCode 
                    |   response error body = ${response.body?.string()}
                """.trimMargin()
            )
            callback.onResponseReceived(responseCode, "", "Unexpected code $responseCode")
        } else {
            // use closes the body once the callback inside it has returned; a null body reports
            // the code with an empty body and error.
            response.body.use {
                val responseCode = response.code.toString()
                if (it == null) {
                    Logger.d(
                        """
                        |MakeRequest url = $url is SUCCESSFUL with 
                        |   threadName = ${Thread.currentThread().name} and id ${Thread.currentThread().id} 
                        |   response code = ${response.code} 
                        |   response body EMPTY BODY
                        |   threadId:${Thread.currentThread().id}
                    """.trimMargin()
                    )
                    callback.onResponseReceived(responseCode, "", "")
                } else {
                    val body = it.string()
                    Logger.d(
                        """
                        |MakeRequest url = $url is SUCCESSFUL with 
                        |   threadName = ${Thread.currentThread().name} and id ${Thread.currentThread().id} 
                        |   response code = $responseCode 
                        |   response body = $body
                    """.trimMargin()
                    )
                    callback.onResponseReceived(responseCode, body, "")
                }
            }
        }
    }

    /**
     * Cancelling an enqueued call can make OkHttp deliver onFailure, so callers may still get a -1
     * result after cleanup.
     */
    fun cleanup() {
        requestReferences.values.forEach {
            it.cancel()
        }
        requestReferences.clear()
    }

    private fun makeUrl(baseUrl: String, path: String, paramsMap: Map<String, String>? = null): HttpUrl? {
        val url: HttpUrl? = baseUrl.toHttpUrlOrNull()
        return url?.newBuilder()?.also {
            it.addEncodedPathSegments(path.removeFirstSlash())
            paramsMap?.forEach { entry ->
                it.addQueryParameter(entry.key, entry.value)
            }
        }?.build()
    }


    /**
     * Retries run inside the application interceptors, so every attempt passes through the network
     * logger. With base 1000 and clamp 3, at most 6 attempts occur, with waits of 1000, 2000,
     * 4000, 4000, 4000 and 4000 ms.
     */
    private fun makeClient(headerMap: Map<String, String>): OkHttpClient {
        // A new client is built for every request, so each carries its own header map; the
        // connect, read and write timeouts are one minute each.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(getHttpLoggingInterceptor(Logger.level))
            .addInterceptor(HeaderInterceptor(headerMap))
            .addInterceptor(
                RetryInterceptor(ExponentialEscalationStrategy(DEF_ESC_TIME, DEF_ESC_CLAMP), MaxRetriesStrategy(DEF_MAX_RETRIES))
            )
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Any Logger level other than NONE logs full headers and bodies.
     */
    private fun getHttpLoggingInterceptor(level: Logger.Level): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        val loggingLevel = if (level == Logger.Level.NONE) {
            HttpLoggingInterceptor.Level.NONE
        } else
            HttpLoggingInterceptor.Level.BODY
        interceptor.level = loggingLevel
        return interceptor
    }

}
