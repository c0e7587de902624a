/*
 * Click callback that posts each notifyClick to JsBridge as a Task2, so the wrapped callback runs
 * from that queue rather than inside the click.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class ViewListenerWrapper implements ClickListenerWrapper.ClickCallback {
    final ClickListenerWrapper.ClickCallback callback;

    ViewListenerWrapper(ClickListenerWrapper.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void notifyClick(final ClickListenerWrapper src, final View view) {
        JsBridge.post(new Task2() {
            @Override
            public final void run() {
                callback.notifyClick(src, view);
            }
        });
    }
}
