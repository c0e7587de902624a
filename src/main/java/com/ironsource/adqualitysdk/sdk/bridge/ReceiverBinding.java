/*
 * Broadcast receiver that hands each intent to a script callback with arguments [this receiver,
 * Android context, intent, ...extras]. When deferred is true the callback runs inside onReceive.
 * Otherwise a ReceiverTask is posted to JsBridge, and it reads the callback, context, session and
 * extras back from this object, which is why those fields are package-visible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverBinding extends BroadcastReceiver {

    private BridgeCommands outer;
    final Callback callback;
    final Context2 context;
    final Session session;
    final List args;
    private boolean deferred;

    ReceiverBinding(BridgeCommands param, boolean deferred, Callback callback, Context2 context, Session session, List args) {
        this.outer = param;
        this.deferred = deferred;
        this.callback = callback;
        this.context = context;
        this.session = session;
        this.args = args;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        boolean skipQueue = deferred;
        if (skipQueue) {
            callback.call(context, session, BridgeCommands.buildArgs(args, this, ctx, intent));
        } else {
            JsBridge.post(new ReceiverTask(this, ctx, intent));
        }
    }
}
