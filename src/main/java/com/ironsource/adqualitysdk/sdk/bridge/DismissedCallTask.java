/*
 * Task that, when run, calls the target's onDismissed with the JSON object and two arguments
 * captured at construction, in that order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class DismissedCallTask extends Task2 {
    private JsonCallback2 target;
    private JSONObject json;
    private Object arg1;
    private Object arg2;

    DismissedCallTask(JsonCallback2 target, JSONObject json, Object arg1, Object arg2) {
        this.target = target;
        this.json = json;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        this.target.onDismissed(this.json, this.arg1, this.arg2);
    }
}
