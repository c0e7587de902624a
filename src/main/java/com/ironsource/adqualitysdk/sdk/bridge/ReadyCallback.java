/*
 * Retries a deferred send. When storage reports ready, it unregisters itself from the dispatcher's
 * storage, then calls dispatch again with the callback and supplier it saved.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyCallback implements CompletionListener {

    private DispatchTask task;
    private ResultCallback callback;
    private EventDispatcher2.ResultSupplier supplier;

    ReadyCallback(DispatchTask task, ResultCallback callback, EventDispatcher2.ResultSupplier supplier) {
        this.task = task;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public void onReady() {
        task.outer.storage.removeListener(this);
        task.outer.dispatch(callback, supplier);
    }
}
