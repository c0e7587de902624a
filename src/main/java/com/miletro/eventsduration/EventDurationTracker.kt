/*
 * Carries a single setting from the game: a duration floor in nanoseconds.
 */
package com.miletro.eventsduration

/**
 * Implemented by the host activity; the game calls it with the threshold below which lifecycle
 * durations are not reported.
 */
interface EventDurationTracker {
    fun setMinDurationFilterInNanoSeconds(minDurationFilterInNanoSeconds: Long)
}
