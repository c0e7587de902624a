/*
 * Task that passes a list, fixed when the task is built, to the listener of its StoreLoader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListDelivery extends Task2 {

    private StoreLoader outer;
    private List list;

    ListDelivery(StoreLoader outer, List list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void run() {
        outer.listener.deliver(list);
    }
}
