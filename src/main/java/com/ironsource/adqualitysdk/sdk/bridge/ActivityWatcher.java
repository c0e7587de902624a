/*
 * Reports the app going to the background and back to the foreground from activity lifecycle
 * events, and registers for those events as soon as it is constructed. A pause posts a task to the
 * main-thread handler with a 500 ms delay. That task calls onBackground and sets pendingResume.
 * Any create, start, resume or destroy before then cancels the task, so moving between activities
 * reports nothing. The next resume after a background report calls onForeground, and stop cancels
 * pending work and unregisters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityWatcher {

    ActivityListener listener;

    private Handler handler;
    private ActivityCallbacks lifecycleCallbacks;
    /**
     * Set only by the delayed pause task and cleared by the next resume, so onForeground follows
     * only an earlier onBackground.
     */
    boolean pendingResume = false;

    public ActivityWatcher(ActivityListener listener) {
        final ActivityWatcher watcher = this;

        this.listener = listener;

        handler = new Handler(Looper.getMainLooper());

        // Notify when app is resumed after being backgrounded
        lifecycleCallbacks = new ActivityCallbackBase() {

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Clears everything queued on this handler, which only ever holds delayed pause
                // tasks, so a new activity appearing cancels the background report.
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(final Activity activity) {
                // Check for pending resume
                if (watcher.pendingResume) {
                    watcher.pendingResume = false;

                    if (watcher.listener != null)
                        watcher.listener.onForeground(activity);
                }

                // Cleared after the foreground check, so a pause task queued before this resume
                // never fires.
                watcher.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                // Example: activity A pauses at t=0 and B resumes at t=200, so this task is
                // removed and nothing is reported. If nothing resumes by t=500, onBackground runs.
                watcher.handler.postDelayed(new Task2() {
                    @Override
                    public void perform() {
                        // Report the next resume as a return to the foreground
                        watcher.pendingResume = true;

                        if (watcher.listener != null)
                            watcher.listener.onBackground(activity);
                    }
                }, 500);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                watcher.handler.removeCallbacksAndMessages(null);
            }

        };

        ActivityLifecycleRegistry.getInstance().register(lifecycleCallbacks);
    }

    public final void stop(){
        // Drops any queued pause task so no background report arrives after stopping.
        handler.removeCallbacksAndMessages(null);

        if (lifecycleCallbacks != null) {
            ActivityLifecycleRegistry.getInstance().unregister(lifecycleCallbacks);

            // Nulled so a repeated stop skips unregistering and only clears the handler.
            lifecycleCallbacks = null;
        }
    }

}
