/*
 * Hands the string read by a GetValueTask to that task's StringCallback when JsBridge runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeliverValueTask extends SafeRunnable {
    private GetValueTask outer;
    private String value;

    DeliverValueTask(GetValueTask outer, String value) {
        this.outer = outer;
        this.value = value;
    }

    @Override
    public final void safeRun() {
        outer.callback.onResult(value);
    }
}
