package com.miletro.android.httpclient

interface IEscalationStrategy {

    /**
     * Return ms time for given retry number
     */
    fun timeForRetryMilliSec(numRetries: Int): Long
}
