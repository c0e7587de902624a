/*
 * Task that gives a new, empty ArrayList to the listener of the StoreLoader it was built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyListDelivery extends Task2 {

    private StoreLoader outer;

    EmptyListDelivery(StoreLoader outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.listener.deliver(new ArrayList<>());
    }
}
