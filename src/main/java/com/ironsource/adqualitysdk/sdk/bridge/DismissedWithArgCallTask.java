/*
 * Task that, when run, calls the target's onDismissedWithArg with the JSON object and the three
 * arguments captured at construction, keeping their order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class DismissedWithArgCallTask extends Task2 {
    private JsonCallback2 target;
    private JSONObject json;
    private Object arg1;
    private Object arg2;
    private Object arg3;

    DismissedWithArgCallTask(JsonCallback2 target, JSONObject json, Object arg1, Object arg2, Object arg3) {
        this.target = target;
        this.json = json;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        this.target.onDismissedWithArg(this.json, this.arg1, this.arg2, this.arg3);
    }
}
