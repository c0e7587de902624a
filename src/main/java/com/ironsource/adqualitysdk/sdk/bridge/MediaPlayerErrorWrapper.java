/*
 * Info callback that posts each notifyInfo to JsBridge as a Task2 and returns false at once. The
 * player therefore sees every info event as unhandled, whatever the wrapped callback later
 * returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MediaPlayerErrorWrapper implements InfoListenerWrapper.InfoCallback {
    final InfoListenerWrapper.InfoCallback callback;

    MediaPlayerErrorWrapper(InfoListenerWrapper.InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean notifyInfo(final InfoListenerWrapper src, final MediaPlayer mp, final int what, final int extra) {
        JsBridge.post(new Task2() {
            @Override
            public final void run() {
                callback.notifyInfo(src, mp, what, extra);
            }
        });
        return false;
    }
}
