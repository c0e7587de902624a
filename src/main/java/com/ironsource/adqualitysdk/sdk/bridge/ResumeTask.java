/*
 * Restarts frame dispatch for the ticker reached through the callback's StartTask when it has
 * listeners and no loop is scheduled. The scheduled flag prevents a second FrameDispatchTask
 * chain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class ResumeTask extends Task2 {

    private LifecycleCallbackImpl callback;

    ResumeTask(LifecycleCallbackImpl callback) {
        this.callback = callback;
    }

    public final void perform() {
        FrameTicker ticker = callback.startTask.ticker;

        boolean listenersEmpty = new HashSet<>(ticker.listeners).isEmpty();

        if (!ticker.scheduled && !listenersEmpty) {
            ticker.scheduled = true;
            JsBridge.post(new FrameDispatchTask(ticker));
        }
    }

}
