package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Queued task that calls one attach or detach callback with an argument list built at event time.
 * It uses the owning listener's context and session.
 */
final class ViewAttachTask extends Task2 {

    private ViewAttachListener owner;
    private Callback callback;
    private List args;

    ViewAttachTask(ViewAttachListener owner, Callback callback, List args) {
        this.owner = owner;
        this.callback = callback;
        this.args = args;
    }

    @Override
    public final void run() {
        callback.call(owner.context, owner.session, args);
    }
}
