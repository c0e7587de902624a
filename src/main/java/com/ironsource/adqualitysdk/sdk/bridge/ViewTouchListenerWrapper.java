/*
 * Touch callback that posts each notifyTouch to JsBridge and returns false at once. The touch is
 * therefore reported as not consumed, whatever the wrapped callback later returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class ViewTouchListenerWrapper implements TouchListenerWrapper.TouchCallback {
    final TouchListenerWrapper.TouchCallback callback;

    ViewTouchListenerWrapper(TouchListenerWrapper.TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean notifyTouch(final TouchListenerWrapper src, final View view, final MotionEvent ev) {
        JsBridge.post(new Task2() {
            @Override
            public final void run() {
                callback.notifyTouch(src, view, ev);
            }
        });
        return false;
    }
}
