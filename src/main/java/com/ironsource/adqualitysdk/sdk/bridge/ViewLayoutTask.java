/*
 * Queued task that calls a ViewLayoutListener's callback with the argument list built when the
 * layout change happened.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ViewLayoutTask extends Task2 {

    private ViewLayoutListener owner;
    private List args;

    ViewLayoutTask(ViewLayoutListener owner, List args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        owner.callback.call(owner.context, owner.session, args);
    }
}
