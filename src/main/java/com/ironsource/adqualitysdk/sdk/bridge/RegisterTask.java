/*
 * Registers the ticker's lifecycle callback with ActivityLifecycleRegistry, then queues
 * RegisterResumeTask on JsBridge so dispatch can start for listeners already added.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegisterTask extends Task2 {

    final StartTask startTask;

    RegisterTask(StartTask startTask) {
        this.startTask = startTask;
    }

    public final void perform() {
        ActivityLifecycleRegistry.getInstance().register(startTask.ticker.lifecycleCallback);

        JsBridge.post(new RegisterResumeTask(this));
    }

}
