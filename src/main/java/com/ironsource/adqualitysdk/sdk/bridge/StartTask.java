/*
 * The first run creates the LifecycleCallbackImpl and posts RegisterTask to the main handler.
 * Later runs see the existing callback and do nothing, so repeated FrameTicker.start calls are
 * harmless.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StartTask extends Task2 {

    final FrameTicker ticker;

    StartTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    public final void perform() {
        if (ticker.lifecycleCallback == null) {
            ticker.lifecycleCallback = new LifecycleCallbackImpl(this);

            ticker.handler.post(new RegisterTask(this));
        }
    }

}
