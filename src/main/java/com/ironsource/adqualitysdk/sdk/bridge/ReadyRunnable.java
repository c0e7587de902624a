/*
 * On completion, removes itself from the listener's storage before calling sendRequest again with
 * the same request and callback, so each registration leads to at most one retry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyRunnable implements CompletionListener {
    private ValidatedTask parent;
    private Models request;
    private Callback callback;

    ReadyRunnable(ValidatedTask parent, Models request, Callback callback) {
        this.parent = parent;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        parent.outer.owner.listener.getStorage().removeListener(this);
        this.parent.outer.owner.sendRequest(this.request, this.callback);
    }
}
