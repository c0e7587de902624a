/*
 * A task that, when run, calls drainListeners on the outer storage first and only then marks it
 * disconnected through access$4000.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventStorage$4$3 extends Task2 {
    private EventStorage$4 outer;

    EventStorage$4$3(EventStorage$4 eventStorage$4) {
        this.outer = eventStorage$4;
    }

    @Override
    public final void run() {
        this.outer.storage.drainListeners();
        EventStorage.access$4000(this.outer.storage, false);
    }
}
