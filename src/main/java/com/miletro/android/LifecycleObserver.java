/*
 * Keeps one shared observer whose public isActive flag is true from start or resume until pause or
 * stop, logging each transition. Decompress reads the flag from its worker thread to decide
 * whether to send progress.
 */
package com.miletro.android;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Logs application lifecycle changes and tracks whether the application is active.
 */
public class LifecycleObserver implements DefaultLifecycleObserver {
    private static LifecycleObserver instance;

    /**
     * Created lazily on the first call; later calls return the same object, so every registration
     * shares one flag.
     */
    public static LifecycleObserver getInstance() {
        if (instance == null) {
            Log.d(TAG, "LifecycleObserver is created");
            instance = new LifecycleObserver();
        }
        return instance;
    }

    private static final String TAG = "LifecycleListener";

    public boolean isActive;

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        Log.d(TAG, "Application resumes");
        isActive = true;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        Log.d(TAG, "Application pauses");
        isActive = false;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        Log.d(TAG, "Application starts");
        // Start and stop are routed through resume and pause, so either pair of events sets the
        // flag.
        onResume(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        Log.d(TAG, "Application stops");
        onPause(owner);
    }
}
