/*
 * Runs a Callback2 as a Task2: execute pushes itself onto the front of the shared call-stack list,
 * invokes the callback with the stored context and session, then pops itself off.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CommandTask extends Task2 {
    private Context2 callback;
    private List callStack;
    private Session context;
    private Callback2 target;

    CommandTask(List list, Callback2 callback2, Context2 context2, Session session) {
        this.callStack = list;
        this.target = callback2;
        this.callback = context2;
        this.context = session;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task2
    public final void execute() {
        this.callStack.add(0, this);
        this.target.invoke(this.callback, this.context, this.callStack);
        // Skipped if invoke throws, which leaves this task on the stack.
        this.callStack.remove(0);
    }
}
