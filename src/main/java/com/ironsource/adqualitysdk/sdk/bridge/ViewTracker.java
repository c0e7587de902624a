package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Detect which views are currently visible/on screen
 * <p>
 * Use callbacks with addListener()/removeListener() to respond to changed visibility
 */
public final class ViewTracker {

    private List<View> visibleViews = new ArrayList<>();
    private List<ViewVisibilityListener> listeners = new ArrayList<>();
    private FrameListener frameListener;
    private List<View> previousViews = new ArrayList<>();

    private static ViewTracker instance;

    /**
     * Get singleton instance.
     *
     * @return Singleton instance
     */
    public synchronized static ViewTracker getInstance() {
        if (instance == null)
            instance = new ViewTracker();

        return instance;
    }

    private ViewTracker() {
        frameListener = new FrameListener() {
            public void onFrame() {
                List<View> views = ViewFinder2.findViews();

                // Collect current and previous views
                previousViews.clear();
                previousViews.addAll(visibleViews);

                // Check for added views
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);

                    previousViews.remove(view);

                    if (!visibleViews.contains(view)) {
                        visibleViews.add(view);
                        notifyVisible(view);
                    }
                }

                // Check for removed views
                for (int i = 0; i < previousViews.size(); i++) {
                    View view = previousViews.get(i);

                    visibleViews.remove(view);
                    notifyHidden(view);
                }

                previousViews.clear();
            }
        };
    }

    /**
     * Add a listener to receive visibility callbacks.
     *
     * @param listener Listener to add
     */
    public final void addListener(final ViewVisibilityListener listener) {
        // Add to the internal list of listeners
        synchronized (this) {
            listeners.add(listener);
        }

        // Ensure the frame ticker is listening for frames
        FrameTicker.getInstance().addListener(frameListener);

        // Schedule a task to deliver add callbacks for existing views
        JsBridge.submit(new Task2() {
            public void perform() {
                for (View view : visibleViews)
                    listener.onVisible(view);
            }
        });
    }

    /**
     * Remove a listener from the tracker.
     *
     * @param listener Listener to remove
     */
    public final void removeListener(ViewVisibilityListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);

            // If this was the last listener, remove the frame ticker listener
            if (listeners.size() == 0)
                FrameTicker.getInstance().removeListener(frameListener);
        }
    }

    private synchronized void notifyVisible(View view) {
        for (ViewVisibilityListener listener : listeners)
            listener.onVisible(view);
    }

    private synchronized void notifyHidden(View view) {
        for (ViewVisibilityListener listener : listeners)
            listener.onHidden(view);
    }
}
