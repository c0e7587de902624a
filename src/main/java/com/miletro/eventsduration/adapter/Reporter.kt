/*
 * A named sink that receives an event name with its attribute map.
 */
package com.miletro.eventsduration.adapter

/**
 * A destination for duration events, such as an analytics agent.
 */
interface Reporter {
    val name: String

    fun sendEvent(eventName: String, attributes: Map<String, Any>)
}
