/*
 * Frame listener that, on each onFrame, calls the script callback with itself put in front of the
 * stored extras. It then removes that first entry, so the list holds only the extras again before
 * the next frame.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredCommand implements FrameListener {

    private List args;
    private Callback callback;
    private Context2 context;
    private Session session;

    DeferredCommand(List args, Callback callback, Context2 context, Session session) {
        this.args = args;
        this.callback = callback;
        this.context = context;
        this.session = session;
    }

    @Override
    public final void onFrame() {
        args.add(0, this);
        callback.call(context, session, args);
        args.remove(0);
    }
}
