/*
 * Removes a listener from the ticker's set on the JsBridge queue. It leaves scheduled untouched,
 * so the dispatch loop keeps running with an empty set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveListenerTask extends Task2 {

    private FrameTicker ticker;
    private FrameListener listener;

    RemoveListenerTask(FrameTicker ticker, FrameListener listener) {
        this.ticker = ticker;
        this.listener = listener;
    }

    public final void perform() {
        ticker.listeners.remove(listener);
    }

}
