/*
 * Allows attempts while the count stays below maxRetries; zero allows none.
 */
package com.miletro.android.httpclient

class MaxRetriesStrategy(maxRetries: Int) : IRetryStrategy {
    private val maxRetries: Int = maxRetries

    override fun shouldRetry(numRetries: Int): Boolean {
        return numRetries < maxRetries
    }
}
