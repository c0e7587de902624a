/*
 * Task that writes a count, fixed when the task is built, into the event held by its CountTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CountDelivery extends Task2 {

    private CountTask outer;
    private int count;

    CountDelivery(CountTask outer, int count) {
        this.outer = outer;
        this.count = count;
    }

    @Override
    public void run() {
        outer.event.setCount(count);
    }
}
