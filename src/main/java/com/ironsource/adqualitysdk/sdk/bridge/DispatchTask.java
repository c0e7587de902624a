/*
 * Task that, when run, passes its stored DeferredTask to JsBridge.dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchTask extends Task2 {
    private DeferredTask task;

    DispatchTask(DeferredTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        JsBridge.dispatch(this.task);
    }
}
