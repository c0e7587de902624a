/*
 * Repeats chain.proceed for the same request while it throws IOException and the retry strategy
 * allows another attempt. After each failure, including the last, it waits the time the escalation
 * strategy gives. Any returned response ends the loop, whatever its HTTP code.
 */
package com.miletro.android.httpclient

import com.miletro.android.adyen.rest.util.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(escalationStrategy: IEscalationStrategy, retryStrategy: IRetryStrategy) : Interceptor {
    private val escalationStrategy: IEscalationStrategy = escalationStrategy
    private val retryStrategy: IRetryStrategy = retryStrategy

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response? = null
        var responseOK = false
        var tries = 0

        var lastFailure: IOException? = null
        val request = chain.request()
        // After a failure the backoff uses the retry's number, counted from 1.
        while (!responseOK && retryStrategy.shouldRetry(tries)) {
            try {
                Logger.d("response = chain.proceed(request)")

                response = chain.proceed(request)
                // Even a 5xx response counts as success here; only exceptions cause a retry.
                responseOK = true
            } catch (e: IOException) {
                lastFailure = e
                val backoff = escalationStrategy.timeForRetryMilliSec(tries + 1)

                Logger.d("Retrying request $tries in $backoff ms")

                try {
                    // An interrupted wait is only printed, and retrying continues.
                    Thread.sleep(backoff)
                } catch (e1: InterruptedException) {
                    e1.printStackTrace()
                }
            }
            tries++
        }

        // Only the last failure of an exhausted retry sequence is rethrown
        if (!responseOK && lastFailure != null) {
            throw lastFailure
        }

        // Reached with null only if the retry strategy refused even the first attempt.
        return response ?: throw IOException("Response is null")
    }

}
