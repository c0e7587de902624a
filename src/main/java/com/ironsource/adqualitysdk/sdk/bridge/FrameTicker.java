package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

/**
 * Calls all registered listeners on every frame.
 */
public final class FrameTicker {
    
    Set<FrameListener> listeners = new HashSet<>();

    // True if we're currently subscribed to frames.
    boolean scheduled;

    // Frame callback, created once and reused for every frame
    Choreographer.FrameCallback frameCallback;

    ActivityCallbackBase lifecycleCallback;

    Handler handler = new Handler(Looper.getMainLooper());

    private static FrameTicker instance;

    /**
     * Get singleton instance.
     *
     * @return Singleton instance
     */
    public synchronized static FrameTicker getInstance() {
        if (instance == null) {
            instance = new FrameTicker();
        }
        return instance;
    }

    private FrameTicker() {
    }

    /**
     * Start the frame ticker.
     */
    public synchronized final void start() {
        JsBridge.post(new StartTask(this));
    }

    /**
     * Add listener to receive onFrame() calls.
     * 
     * @param listener Listener to add
     */
    public final void addListener(FrameListener listener) {
        JsBridge.post(new AddListenerTask(this, listener));
    }

    /**
     * Remove listener from receiving onFrame() calls.
     * 
     * @param listener Listener to remove
     */
    public final void removeListener(FrameListener listener) {
        JsBridge.post(new RemoveListenerTask(this, listener));
    }

}
