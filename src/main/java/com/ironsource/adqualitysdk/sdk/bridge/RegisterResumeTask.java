/*
 * Runs after RegisterTask and starts frame dispatch if listeners exist and no loop is scheduled.
 * It uses the same guard as AddListenerTask, so whichever runs first starts the loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class RegisterResumeTask extends Task2 {

    private RegisterTask task;

    RegisterResumeTask(RegisterTask task) {
        this.task = task;
    }

    public final void perform() {
        FrameTicker ticker = task.startTask.ticker;

        boolean listenersEmpty = new HashSet<>(ticker.listeners).isEmpty();

        if (!ticker.scheduled && !listenersEmpty) {
            ticker.scheduled = true;
            JsBridge.post(new FrameDispatchTask(ticker));
        }
    }

}
