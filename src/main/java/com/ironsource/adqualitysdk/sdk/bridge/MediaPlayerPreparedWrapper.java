/*
 * Completion callback that passes each notifyCompletion on by posting a Task2 to JsBridge. The
 * wrapped callback then runs from that queue rather than inside the player's own completion
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class MediaPlayerPreparedWrapper implements CompletionListenerWrapper.CompletionCallback {
    final CompletionListenerWrapper.CompletionCallback callback;

    MediaPlayerPreparedWrapper(CompletionListenerWrapper.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void notifyCompletion(final CompletionListenerWrapper src, final MediaPlayer mp) {
        JsBridge.post(new Task2() {
            @Override
            public final void run() {
                callback.notifyCompletion(src, mp);
            }
        });
    }
}
