package com.miletro.android.httpclient

/**
 * tries counts the attempts already made, starting at 0.
 */
interface IRetryStrategy {

    /**
     * Return if request should (continue) retrying.
     *
     */
    fun shouldRetry(numRetries: Int): Boolean
}
