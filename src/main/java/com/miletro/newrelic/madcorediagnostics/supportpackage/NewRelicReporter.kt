/*
 * Passes each event name and attribute map unchanged to New Relic's custom event recording. The
 * name property identifies this reporter as NewRelic.
 */
package com.miletro.newrelic.madcorediagnostics.supportpackage

import com.miletro.eventsduration.adapter.Reporter
import com.newrelic.agent.android.NewRelic

/**
 * Records duration events as New Relic custom events. The host activity loads it by name, so it
 * keeps a public no-argument constructor.
 */
class NewRelicReporter : Reporter {
    override val name: String = "NewRelic"

    override fun sendEvent(eventName: String, attributes: Map<String, Any>) {
        NewRelic.recordCustomEvent(eventName, attributes)
    }
}
