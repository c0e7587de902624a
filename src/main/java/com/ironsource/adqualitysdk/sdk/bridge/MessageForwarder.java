/*
 * Sends each incoming message to the session once right away, then schedules two MessageTasks to
 * send it again: one with both flags false and one with both flags true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class MessageForwarder implements CallContext {
    final Session session;

    MessageForwarder(Session session) {
        this.session = session;
    }

    @Override
    public final void onMessage(String name, List<Object> arguments) {
        Session.sendEvent(this.session, name, true, false, arguments);

        Session.scheduleTask(this.session, new MessageTask(this, name, false, arguments), false);
        Session.scheduleTask(this.session, new MessageTask(this, name, true, arguments), true);
    }
}
