/*
 * Clears ticker.scheduled, so the next FrameDispatchTask run drops frameCallback and stops
 * re-arming.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetScheduledTask extends Task2 {

    private FrameTicker ticker;

    ResetScheduledTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    public final void perform() {
        ticker.scheduled = false;
    }

}
