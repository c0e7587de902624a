/*
 * Buffers lifecycle-split durations and forwards them to a set of reporters. recordMetric drops
 * any duration not above minDuration. Before initialise it stores the values that pass in
 * pendingMetricsToSend; after initialise it sends them at once. initialise sets the threshold and
 * replays the buffer through recordMetric, so buffered values are filtered again against the new
 * threshold. Each metric that is sent becomes one event carrying method and duration attributes.
 */
package com.miletro.eventsduration

import com.miletro.eventsduration.adapter.Reporter
import com.miletro.eventsduration.utils.Log

class EventReporting(private val reporters: Set<Reporter>) {

    private data class EventMetric(@ActivityEvent val activityEvent: String, val duration: Long)

    companion object {
        // Split Names
        const val ON_CREATE = "onCreate"
        const val ON_START = "onStart"
        const val ON_RESUME = "onResume"
        const val ON_PAUSE = "onPause"
        const val ON_RESTART = "onRestart"
        const val ON_STOP = "onStop"
        const val ON_DESTROY = "onDestroy"

        // Event Names
        private const val MOBILE_ACTIVITY_SPLITS_EVENT_NAME = "MobileActivitySplits"

        // Attribute Names
        private const val METHOD_ATTRIBUTE = "method"
        private const val DURATION_ATTRIBUTE = "duration"
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
    annotation class ActivityEvent

    private var minDuration: Long = 0L
    private var isInitialised = false
    /**
     * A set of data-class values, so two identical (event, duration) pairs recorded before
     * initialise collapse into one.
     */
    private val pendingMetricsToSend = mutableSetOf<EventMetric>()

    fun initialise(minDuration: Long) {
        this.minDuration = minDuration
        // The flag must be set before the replay; otherwise recordMetric would add back into the
        // set being iterated instead of sending.
        isInitialised = true
        sendPendingMetrics()
    }

    private fun sendPendingMetrics() {
        Log.d("sendPendingMetrics")
        pendingMetricsToSend.forEach { eventMetric ->
            recordMetric(eventMetric.activityEvent, eventMetric.duration)
        }
        pendingMetricsToSend.clear()
    }

    fun recordMetric(@ActivityEvent activityEvent: String, duration: Long) {
        Log.d("recordMetric $activityEvent - duration: $duration -minDuration: $minDuration - isInitialised: $isInitialised")
        // Before initialise minDuration is 0, so only non-positive values drop here; a buffered 50
        // is later dropped by initialise(100) during replay.
        if (duration <= minDuration) {
            return
        }

        if (!isInitialised) {
            pendingMetricsToSend.add(EventMetric(activityEvent, duration))
            Log.d("Added metric to pending: $activityEvent")
        } else {
            sendEventToReporters(activityEvent, duration)
        }

    }

    private fun sendEventToReporters(@ActivityEvent activityEvent: String, duration: Long) {
        Log.d("sendEventToReporters $activityEvent - duration: $duration")
        val eventAttributes = hashMapOf<String, Any>(
            METHOD_ATTRIBUTE to activityEvent,
            DURATION_ATTRIBUTE to duration
        )

        // All reporters share one attribute map; a reporter that throws is logged and skipped, so
        // the rest still receive the event.
        reporters.forEach { reporter ->
            try {
                reporter.sendEvent(MOBILE_ACTIVITY_SPLITS_EVENT_NAME, eventAttributes)
                Log.d("Recorded event $activityEvent to ${reporter.name}")
            } catch (e: Exception) {
                Log.d("Unable to record event: $activityEvent to ${reporter.name} with error: $e")
            }
        }
    }
}
