/*
 * Acts as the game for the notification plug-in inside Robolectric. It starts the host activity
 * and initialises NotificationsApi with a callback that prints. It then schedules, cancels and
 * reads back local notifications, plays a tap on one, and registers for pushes both with and
 * without an Amazon maker. It feeds a push straight into FcmListener and asks FirebaseProvider for
 * its token and ids. Every check goes through the shadow NotificationManager, and idle() is called
 * after each batch so work from other threads reaches the main looper before anything is read.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.miletro.android.INativeCallback;
import com.miletro.android.NotificationHandlerActivity;
import com.miletro.android.NotificationsApi;
import com.miletro.android.firebase.FcmListener;
import com.miletro.android.firebase.FirebaseProvider;
import com.miletro.application.ApplicationActivity;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Map;

/** Plays the game's C# side of the notification plug-in and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsExample {
    /** The C# AndroidJavaProxy for the callbacks. */
    static class CSharpCallback implements INativeCallback {
        @Override public void didReceiveRemoteNotification(String m) { System.out.println("C# didReceiveRemoteNotification: " + m); }
        @Override public void didRegisterForRemoteNotifications(String m) { System.out.println("C# didRegisterForRemoteNotifications: " + m); }
        @Override public void didFailToRegisterForRemoteNotifications(String m) { System.out.println("C# didFailToRegisterForRemoteNotifications: " + m); }
        @Override public void didSubscribeToTopic(String m) { System.out.println("C# didSubscribeToTopic: " + m); }
        @Override public void didFailSubscribeToTopic(String m) { System.out.println("C# didFailSubscribeToTopic: " + m); }
    }

    /**
     * Sleeps 10 ms and then idles the main looper, 50 times over (about half a second), so work
     * that other threads post back later still runs; a single idle would miss anything posted
     * after it returns.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void playTheGame() throws Exception {
        Activity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        // The host's part: Robolectric runs no startup provider, so WorkManager is set up here.
        WorkManagerTestInitHelper.initializeTestWorkManager(activity.getApplicationContext());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // The first argument matches the id 10000 that the push below is read back under.
        System.out.println("initialize -> " + NotificationsApi.initialize(10000, 0, true, new CSharpCallback()));
        NotificationsApi.createNotificationChannel();
        System.out.println("isNotificationPermissionSupported -> " + NotificationsApi.isNotificationPermissionSupported()
                + ", hasPermission -> " + NotificationsApi.hasPermission(activity)
                + ", shouldShowRationale -> " + NotificationsApi.shouldShowRationale(activity)
                + ", isNotificationEnabled -> " + NotificationsApi.isNotificationEnabled(activity, "DefaultPushChannel"));

        NotificationsApi.scheduleLocalNotification(3600, "DefaultPushChannel", "Daily bonus", "Your coins are waiting", 1, null, Map.of("reward", "daily"), true);
        NotificationsApi.scheduleLocalNotification(0, "DefaultPushChannel", "Welcome", "Spin the wheel", 2, null, Map.of("reward", "welcome"), false);
        // Id 1 is cancelled before any idle, so only id 2 is expected to be shown once idle runs.
        NotificationsApi.cancelLocalNotification(1);
        idle();
        // This is null when nothing was shown under id 2, and the next line would then throw.
        Notification posted = shadowOf(manager).getNotification(2);
        System.out.println("posted 2: " + posted.extras.getString(Notification.EXTRA_TITLE) + " / " + posted.extras.getString(Notification.EXTRA_TEXT));

        // The player taps it before Unity is ready: the callback waits for registerForNotifications.
        Intent[] tap = shadowOf(posted.contentIntent).getSavedIntents();
        // The last intent saved by the tap's PendingIntent is used to build
        // NotificationHandlerActivity, standing in for the system opening it.
        Robolectric.buildActivity(NotificationHandlerActivity.class, tap[tap.length - 1]).setup();
        System.out.println("registerForNotifications (no push service here) -> " + NotificationsApi.registerForNotifications() + ", isUnityReady -> " + NotificationsApi.isUnityReady());

        // Build.MANUFACTURER reads Amazon for the rest of the test, so this second registration
        // runs as it would on an Amazon device.
        ShadowBuild.setManufacturer("Amazon");
        System.out.println("registerForNotifications (an Amazon device) -> " + NotificationsApi.registerForNotifications());
        idle();

        // Firebase delivers a push to the app's messaging service.
        Bundle push = new Bundle();
        push.putString("app_request_uid", "r1");
        push.putString("title", "Jackpot");
        push.putString("text", "Come back for a free spin");
        // The push skips Firebase: a created FcmListener gets onMessageReceived directly, with a
        // RemoteMessage built from the bundle.
        Robolectric.buildService(FcmListener.class).create().get().onMessageReceived(new RemoteMessage(push));
        idle();
        Notification pushed = shadowOf(manager).getNotification(10000);
        System.out.println("posted 10000: " + pushed.extras.getString(Notification.EXTRA_TITLE) + ", next push id -> " + NotificationsApi.getNextPushNotificationId());
        NotificationsApi.hideAllDeliveredNotifications();
        System.out.println("delivered after hideAll: " + shadowOf(manager).size());

        FirebaseProvider firebase = new FirebaseProvider(activity);
        // The listener is set before getPushToken so that the token it is handed gets printed.
        firebase.setOnPushTokenReceivedListener(response -> System.out.println("C# push token: " + response.getValue()));
        firebase.getPushToken();
        firebase.getInstanceId((id, error) -> System.out.println("C# instance id: " + id + " error: [" + error + "]"));
        firebase.getAppInstanceId((id, error) -> System.out.println("C# app instance id: " + id + " error: [" + error + "]"));
        // Waits out the asynchronous answers so that they print before the test ends.
        idle();
    }
}
