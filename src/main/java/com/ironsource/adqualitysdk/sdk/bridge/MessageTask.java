/*
 * Scheduled send of a forwarded message: runs Session.sendEvent on the forwarder's session with
 * the immediate flag false and the stored flag as the fourth argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class MessageTask extends DeferredTask {
    private MessageForwarder outer;
    private String messageName;
    private boolean flag;
    private List arguments;

    MessageTask(MessageForwarder outer, String messageName, boolean flag, List arguments) {
        this.outer = outer;
        this.messageName = messageName;
        this.flag = flag;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        Session.sendEvent(this.outer.session, this.messageName, false, this.flag, this.arguments);
    }
}
