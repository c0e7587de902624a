/*
 * Times a block on the monotonic clock; if the block throws, nothing is returned.
 */
package com.miletro.eventsduration

object ExecutionMeter {

    /**
     * Runs the block and returns how long it took, in nanoseconds.
     */
    @JvmStatic
    fun measureExecution(block: () -> Unit): Long {
        val start = System.nanoTime()
        block()
        return System.nanoTime() - start
    }
}
