/*
 * Runs on the JsBridge queue to add a frame listener to the ticker. If no dispatch loop is running
 * yet, it starts one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class AddListenerTask extends Task2 {

    private FrameTicker ticker;
    private FrameListener listener;

    AddListenerTask(FrameTicker ticker, FrameListener listener) {
        this.ticker = ticker;
        this.listener = listener;
    }

    public final void perform() {
        ticker.listeners.add(listener);

        boolean listenersEmpty = new HashSet<>(ticker.listeners).isEmpty();

        // The scheduled flag keeps a second FrameDispatchTask chain from starting when several
        // listeners are added.
        if (!ticker.scheduled && !listenersEmpty) {
            // Start scheduler as soon as first listener was added
            ticker.scheduled = true;
            JsBridge.post(new FrameDispatchTask(ticker));
        }
    }

}
