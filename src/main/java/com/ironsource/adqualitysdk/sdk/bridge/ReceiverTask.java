/*
 * Queued task that calls a ReceiverBinding's callback with the same argument layout the binding
 * uses for a direct call. It builds the list only when the task runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverTask extends Task2 {

    private ReceiverBinding owner;
    private Context ctx;
    private Intent intent;

    ReceiverTask(ReceiverBinding owner, Context ctx, Intent intent) {
        this.owner = owner;
        this.ctx = ctx;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ReceiverBinding owner = this.owner;
        owner.callback.call(owner.context, owner.session, BridgeCommands.buildArgs(owner.args, owner, ctx, intent));
    }
}
