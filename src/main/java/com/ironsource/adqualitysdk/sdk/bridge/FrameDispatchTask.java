/*
 * Performs one frame of the ticker loop. When scheduled is set, it posts each listener's onFrame
 * to the main-thread handler and then re-arms itself. On API 16+ it re-arms through a
 * Choreographer frame callback that is created once and reused, and otherwise through a 50 ms
 * JsBridge delay. When scheduled is false, it clears frameCallback and does not re-arm, which ends
 * the loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Build;
import android.view.Choreographer;

import java.util.HashSet;

final class FrameDispatchTask extends Task2 {

    private FrameTicker ticker;

    FrameDispatchTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    public final void perform() {
        if (ticker.scheduled) {
            // Dispatch frame events to listeners on the main thread
            for (final FrameListener listener : new HashSet<>(ticker.listeners)) {
                ticker.handler.post(new Task2() {
                    public final void perform() {
                        listener.onFrame();
                    }
                });
            }

            // Trigger next frame
            if (Build.VERSION.SDK_INT >= 16) {
                // API 16+ supports Choreographer
                if (ticker.frameCallback == null)
                    ticker.frameCallback = new FrameDispatchCallback(this);

                Choreographer.getInstance().postFrameCallback(ticker.frameCallback);
            } else {
                // No Choreographer, for APIs < 16, run every 50 ms (20 Hz).
                JsBridge.postDelayed(this, 1000 / 20);
            }
        } else {
            // Dropped so a later restart builds a callback bound to its new dispatch task.
            ticker.frameCallback = null;
        }
    }

}
