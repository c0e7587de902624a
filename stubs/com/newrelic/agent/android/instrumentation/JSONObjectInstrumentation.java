/*
 * Stand-in for the New Relic agent's JSONObject instrumentation, which is not served here. The
 * agent's version times the call; this one only serialises.
 */
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
