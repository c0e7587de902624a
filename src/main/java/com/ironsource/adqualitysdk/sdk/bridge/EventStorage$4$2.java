/*
 * A task that, when run, marks the outer storage as connected through access$4000 and then calls
 * completeListeners on it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventStorage$4$2 extends Task2 {
    private EventStorage$4 outer;

    EventStorage$4$2(EventStorage$4 eventStorage$4) {
        this.outer = eventStorage$4;
    }

    @Override
    public final void run() {
        EventStorage.access$4000(this.outer.storage, true);
        this.outer.storage.completeListeners();
    }
}
