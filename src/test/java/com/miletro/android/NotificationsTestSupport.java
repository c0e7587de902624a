/*
 * Helpers shared by the notification tests, which rebuild the process-wide NotificationsApi state
 * before each test and then poll Robolectric's main looper for the results. newProcess must run
 * before NotificationsApi.initialize. It creates an activity and hands it to UnityPlayer, swaps in
 * a test WorkManager, and uses reflection to reset NotificationsApi's static fields. The await
 * helpers interleave short sleeps, which let background threads progress, with idling the main
 * looper, which runs whatever those threads posted. Both give up after about three seconds.
 */
package com.miletro.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** NotificationsApi lives for the process; each test starts it afresh, as a new process would. */
final class NotificationsTestSupport {
    /** The callbacks as C# would receive them, "method:argument". */
    static final class Callback implements INativeCallback {
        /**
         * Each entry is prefixed with its method name, so tests can strip the prefix and parse the
         * JSON argument, or match the whole string.
         */
        final List<String> calls = new ArrayList<>();
        @Override public void didReceiveRemoteNotification(String m) { calls.add("didReceiveRemoteNotification:" + m); }
        @Override public void didRegisterForRemoteNotifications(String m) { calls.add("didRegisterForRemoteNotifications:" + m); }
        @Override public void didFailToRegisterForRemoteNotifications(String m) { calls.add("didFailToRegisterForRemoteNotifications:" + m); }
        @Override public void didSubscribeToTopic(String m) { calls.add("didSubscribeToTopic:" + m); }
        @Override public void didFailSubscribeToTopic(String m) { calls.add("didFailSubscribeToTopic:" + m); }
    }

    /**
     * The Robolectric application serves as the context for preferences, broadcasts and system
     * services in every test.
     */
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A fresh process: Unity's activity, a test WorkManager, NotificationsApi's state cleared. */
    static Activity newProcess() throws Exception {
        // setup() drives the activity through create, start and resume, so it is a live foreground
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Later calls that reach Unity's activity through UnityPlayer.currentActivity get this
        // one.
        UnityPlayer.currentActivity = activity;
        // SynchronousExecutor runs enqueued work on the calling thread, so scheduled work finishes
        // before enqueue returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(context(), new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        ((AtomicBoolean) field(NotificationsApi.class, "isUnityReady").get(null)).set(false);
        ((ArrayDeque<?>) field(NotificationsApi.class, "pendingNotifications").get(null)).clear();
        // The same ContextProvider instance is used below to build a new SchedulerProvider.
        Object contextProvider = field(NotificationsApi.class, "contextProvider").get(null);
        // Clears the context cached by the shared ContextProvider so it holds nothing from the
        // previous test's application.
        field(ContextProvider.class, "context").set(contextProvider, null);
        Field lazy = field(SchedulerProvider.class, "schedulerLazy");
        // Replaces the existing provider's schedulerLazy with the one from a newly built
        // SchedulerProvider over the same context provider, so the scheduler is not carried over
        // from an earlier test.
        lazy.set(field(NotificationsApi.class, "schedulerProvider").get(null), lazy.get(new SchedulerProvider((ContextProvider) contextProvider)));
        // Marks the app as started, as a process that has come to the foreground would be.
        LifecycleListener.Companion.getInstance().onStart();
        return activity;
    }

    /**
     * Returns the field opened with setAccessible, so private static fields can be read and
     * written. Pass null as the target for static fields.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * The returned manager is the one whose shadow the tests query for posted notifications.
     */
    static NotificationManager notificationManager() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Posting runs in the background: waits until the notification with this id is up. */
    static Notification awaitNotification(int id) throws InterruptedException {
        // Makes up to 300 rounds of about 10 ms each, so it waits roughly three seconds in all.
        for (int i = 0; i < 300; i++) {
            // Runs tasks that background work has posted to the main thread, since posting may
            // finish there.
            shadowOf(Looper.getMainLooper()).idle();
            Notification notification = shadowOf(notificationManager()).getNotification(id);
            if (notification != null) {
                return notification;
            }
            // Sleeps between polls so that background threads can make progress.
            Thread.sleep(10);
        }
        // Returns null after a timeout rather than failing, so callers that dereference the result
        // fail with a NullPointerException.
        return null;
    }

    /** Runs the main looper, with background work in between, until the condition holds. */
    static void awaitMain(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks the condition before each round and returns silently on timeout, so callers
        // assert the condition themselves afterwards.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private NotificationsTestSupport() {
    }
}
