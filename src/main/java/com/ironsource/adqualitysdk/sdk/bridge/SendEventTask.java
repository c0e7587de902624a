/*
 * Deferred second send for ActivityLifecycleTracker: calls back into the tracker's sendEvent with
 * the stored name and arguments and the immediate flag cleared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class SendEventTask extends Task2 {
    private ActivityLifecycleTracker outer;
    private String messageName;
    private List arguments;

    SendEventTask(ActivityLifecycleTracker outer, String messageName, List arguments) {
        this.outer = outer;
        this.messageName = messageName;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        this.outer.sendEvent(this.messageName, false, this.arguments);
    }


}
