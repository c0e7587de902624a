/*
 * Stand-in for the New Relic Android agent (com.newrelic.agent:android-agent), which is not served
 * here. It keeps and logs each custom event that it is given instead of sending it.
 */
package com.newrelic.agent.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NewRelic {
    /** A recorded custom event: its type and a copy of its attributes. */
    public static final class CustomEvent {
        public final String eventType;
        public final Map<String, Object> attributes;

        CustomEvent(String eventType, Map<String, Object> attributes) {
            this.eventType = eventType;
            this.attributes = attributes;
        }
    }

    public static final List<CustomEvent> recordedEvents = new ArrayList<>();

    private NewRelic() {
    }

    public static synchronized boolean recordCustomEvent(String eventType, Map<String, Object> eventAttributes) {
        if (eventType == null || eventType.isEmpty()) {
            return false;
        }
        Map<String, Object> copy = eventAttributes == null ? new HashMap<>() : new HashMap<>(eventAttributes);
        recordedEvents.add(new CustomEvent(eventType, copy));
        Log.i("NewRelic", "recordCustomEvent " + eventType + " " + copy);
        return true;
    }
}
