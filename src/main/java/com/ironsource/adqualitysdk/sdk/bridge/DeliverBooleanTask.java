/*
 * Hands the boolean computed by an ExistsTask to that task's BooleanCallback when JsBridge runs
 * it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeliverBooleanTask extends SafeRunnable {
    private ExistsTask outer;
    private boolean value;

    DeliverBooleanTask(ExistsTask outer, boolean value) {
        this.outer = outer;
        this.value = value;
    }

    @Override
    public final void safeRun() {
        outer.callback.onResult(value);
    }
}
