/*
 * Prepared callback that passes each notifyPrepared on by posting a Task2 to JsBridge. The wrapped
 * callback then runs from that queue rather than inside the player's own callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MediaPlayerListenerWrapper implements PreparedListenerWrapper.PreparedCallback {
    final PreparedListenerWrapper.PreparedCallback callback;

    MediaPlayerListenerWrapper(PreparedListenerWrapper.PreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void notifyPrepared(final PreparedListenerWrapper src, final MediaPlayer mp) {
        JsBridge.post(new Task2() {
            @Override
            public final void run() {
                callback.notifyPrepared(src, mp);
            }
        });
    }
}
