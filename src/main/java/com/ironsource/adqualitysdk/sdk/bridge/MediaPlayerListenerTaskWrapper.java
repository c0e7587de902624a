/*
 * Seek-complete handler that passes each event on by posting a Task2 to JsBridge. The wrapped
 * handler then runs from that queue rather than inside the player's own callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MediaPlayerListenerTaskWrapper implements SeekCompleteHandler.SeekHandler {
    final SeekCompleteHandler.SeekHandler callback;

    MediaPlayerListenerTaskWrapper(SeekCompleteHandler.SeekHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void handleSeekComplete(final SeekCompleteHandler src, final MediaPlayer mp) {
        JsBridge.post(new Task2() {
            @Override
            public final void run() {
                callback.handleSeekComplete(src, mp);
            }
        });
    }
}
