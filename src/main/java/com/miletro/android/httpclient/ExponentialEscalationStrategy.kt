/*
 * Gives retry waits that double with each retry number, capped at the clamp.
 */
package com.miletro.android.httpclient

import kotlin.math.pow

class ExponentialEscalationStrategy(baseTimeMilliSec: Double, clamp: Int) : IEscalationStrategy {

    private val baseTimeMilliSec: Double = baseTimeMilliSec
    private val clamp: Int = clamp

    override fun timeForRetryMilliSec(numRetries: Int): Long {
        // With base 500 and clamp 4, retry 1 waits 500, retry 3 waits 2000 and retry 7 waits 4000;
        // zero or less gives 0.
        val min = Math.min(numRetries, clamp)
        return if (min > 0) {
            (baseTimeMilliSec * 2.0.pow((min.toDouble() - 1))).toLong()
        } else {
            0L
        }
    }

}
