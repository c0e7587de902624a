/*
 * Moves a lifecycle registry through its states and checks the shared observer's isActive. The
 * flag is set on start and resume, cleared once resumed falls back to started, and still clear at
 * created.
 */
package com.miletro.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleObserverTest {
    @Test
    public void isActiveFollowsStartResumePauseAndStop() {
        LifecycleObserver observer = LifecycleObserver.getInstance();
        // createUnsafe skips the main-thread check. The owner throws if asked for, which the
        // observer never does in this test.
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(() -> { throw new UnsupportedOperationException(); });
        registry.setCurrentState(Lifecycle.State.CREATED);
        registry.addObserver(observer);
        registry.setCurrentState(Lifecycle.State.STARTED);
        assertTrue(observer.isActive);
        registry.setCurrentState(Lifecycle.State.RESUMED);
        assertTrue(observer.isActive);
        registry.setCurrentState(Lifecycle.State.STARTED);
        assertFalse(observer.isActive);
        registry.setCurrentState(Lifecycle.State.RESUMED);
        registry.setCurrentState(Lifecycle.State.CREATED);
        assertFalse(observer.isActive);
    }
}
