/*
 * A task that marks the outer storage disconnected first and then drains its listeners, the
 * reverse order of EventStorage$4$3.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventStorage$4$4 extends Task2 {
    private EventStorage$4 outer;

    EventStorage$4$4(EventStorage$4 eventStorage$4) {
        this.outer = eventStorage$4;
    }

    @Override
    public final void run() {
        EventStorage.access$4000(this.outer.storage, false);
        this.outer.storage.drainListeners();
    }
}
