/*
 * Exercises NotificationsApi end to end under Robolectric. It covers settings and id numbering
 * from initialize, channels, notification permission and settings screens, WorkManager scheduling,
 * cancelling and hiding, foreground gating, and delivery of a tap to the game. Each test starts
 * from newProcess(); awaitNotification, context and notificationManager come from
 * NotificationsTestSupport. The shared callback records what the game is told as "method:payload"
 * strings.
 */
package com.miletro.android;

import static com.miletro.android.NotificationsTestSupport.awaitNotification;
import static com.miletro.android.NotificationsTestSupport.context;
import static com.miletro.android.NotificationsTestSupport.newProcess;
import static com.miletro.android.NotificationsTestSupport.notificationManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.miletro.cashmancasino.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsApiTest {
    private final NotificationsTestSupport.Callback callback = new NotificationsTestSupport.Callback();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = newProcess();
    }

    /**
     * Lists every work item under the scheduler's tag, in any state; get() blocks until
     * WorkManager answers.
     */
    private static List<WorkInfo> scheduledWork() throws Exception {
        return WorkManager.getInstance(context()).getWorkInfosByTag(LocalNotificationScheduler.TAG).get();
    }

    @Test
    public void initializeKeepsTheSettingsAndReturnsTheSchedulersAnswer() {
        // With 500 as the first argument, initialize returns false here, and ids are then handed
        // out from 500 upward, one at a time.
        assertFalse(NotificationsApi.initialize(500, 0, false, callback));
        assertEquals(500, NotificationsApi.getNextPushNotificationId());
        assertEquals(501, NotificationsApi.getNextPushNotificationId());
    }

    @Test
    public void channelsPermissionAndSettings() {
        // The no-argument call creates DefaultPushChannel, which is then reported enabled; a
        // channel that was never created counts as disabled.
        NotificationsApi.createNotificationChannel();
        // Low importance and badge display set to false are kept on the channel as given.
        NotificationsApi.createNotificationChannel("quiet", "Quiet", null, Color.BLUE, NotificationManager.IMPORTANCE_LOW, false);
        NotificationChannel quiet = notificationManager().getNotificationChannel("quiet");
        assertEquals(NotificationManager.IMPORTANCE_LOW, quiet.getImportance());
        assertFalse(quiet.canShowBadge());
        assertTrue(NotificationsApi.isNotificationEnabled(activity, "DefaultPushChannel"));
        assertFalse(NotificationsApi.isNotificationEnabled(activity, "missing"));

        assertTrue(NotificationsApi.isNotificationPermissionSupported());
        // The permission starts denied. The rationale answer follows the package manager's flag,
        // and granting the permission turns hasPermission true.
        assertFalse(NotificationsApi.hasPermission(activity));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        assertTrue(NotificationsApi.shouldShowRationale(activity));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertTrue(NotificationsApi.hasPermission(activity));

        // A channel id opens that channel's settings screen with the id as an extra; an empty id
        // falls back to the app-level notification settings.
        NotificationsApi.openNotificationSettings(activity, "quiet");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("quiet", settings.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        NotificationsApi.openNotificationSettings(activity, "");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The push channel is changed and then set back to the default, because NotificationsApi
        // is a Kotlin object whose state outlives the test.
        NotificationsApi.setRemoteNotificationChannel("promo");
        assertEquals("promo", NotificationsApi.INSTANCE.getPushChannel());
        NotificationsApi.setRemoteNotificationChannel("DefaultPushChannel");
    }

    @Test
    public void aDelayedNotificationIsPostedWhenDue() throws Exception {
        NotificationsApi.initialize(10000, 0, false, callback);
        // A delay of 60 keeps the notification from posting. It is queued as one work item until
        // the WorkManager test driver marks its delay met.
        NotificationsApi.scheduleLocalNotification(60, "DefaultPushChannel", "Bonus", "Spin now", 7, null, Map.of("reward", "coins"), false);
        assertNull(shadowOf(notificationManager()).getNotification(7));
        List<WorkInfo> work = scheduledWork();
        assertEquals(1, work.size());

        WorkManagerTestInitHelper.getTestDriver(context()).setInitialDelayMet(work.get(0).getId());
        // The posted notification carries the title and text, the requested channel, the app icon
        // and the big-text style.
        Notification notification = awaitNotification(7);
        assertNotNull(notification);
        assertEquals("Bonus", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Spin now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("DefaultPushChannel", notification.getChannelId());
        assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
        assertEquals("android.app.Notification$BigTextStyle", notification.extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void cancelAndHide() throws Exception {
        NotificationsApi.initialize(10000, 0, false, callback);
        NotificationsApi.scheduleLocalNotification(60, "DefaultPushChannel", "A", "a", 1, null, null, false);
        NotificationsApi.scheduleLocalNotification(60, "DefaultPushChannel", "B", "b", 2, null, null, false);
        // Cancelling id 1 cancels exactly one of the two work items, and the cancel-all call takes
        // the other.
        NotificationsApi.cancelLocalNotification(1);
        assertEquals(1, scheduledWork().stream().filter(w -> w.getState() == WorkInfo.State.CANCELLED).count());
        NotificationsApi.cancelAllLocalNotifications();
        assertTrue(scheduledWork().stream().allMatch(w -> w.getState() == WorkInfo.State.CANCELLED));

        // A delay of 0 posts without the test driver. Hiding id 3 leaves id 4 until hide-all
        // clears every posted notification.
        NotificationsApi.scheduleLocalNotification(0, "DefaultPushChannel", "C", "c", 3, null, null, false);
        NotificationsApi.scheduleLocalNotification(0, "DefaultPushChannel", "D", "d", 4, null, null, false);
        assertNotNull(awaitNotification(3));
        assertNotNull(awaitNotification(4));
        NotificationsApi.hideNotification(3);
        assertNull(shadowOf(notificationManager()).getNotification(3));
        assertNotNull(shadowOf(notificationManager()).getNotification(4));
        NotificationsApi.hideAllDeliveredNotifications();
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    @Test
    public void onlyWhenBackgroundedDropsANotificationDueInFront() throws Exception {
        // The second argument is the visibility level's ordinal. With OnlyWhenBackgrounded,
        // notification 5 falls due before the app is reported stopped, so it is dropped.
        NotificationsApi.initialize(10000, VisibilityLevel.OnlyWhenBackgrounded.ordinal(), false, callback);
        NotificationsApi.scheduleLocalNotification(0, "DefaultPushChannel", "Front", "dropped", 5, null, null, false);
        // Reporting the app stopped lets later notifications post, so 6 appears; 5 is checked only
        // after 6 has arrived.
        LifecycleListener.Companion.getInstance().onStop();
        NotificationsApi.scheduleLocalNotification(0, "DefaultPushChannel", "Back", "shown", 6, null, null, false);
        assertNotNull(awaitNotification(6));
        assertNull(shadowOf(notificationManager()).getNotification(5));
    }

    @Test
    public void aTapReachesTheGameOnceUnityIsReady() throws Exception {
        NotificationsApi.initialize(10000, 0, false, callback);
        // An empty profile and one user-data entry go in; the last intent saved in the content
        // intent opens NotificationHandlerActivity.
        NotificationsApi.scheduleLocalNotification(0, "DefaultPushChannel", "Tap", "me", 8, "", Map.of("offer", "42"), false);
        Notification notification = awaitNotification(8);
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        Intent tap = intents[intents.length - 1];
        assertEquals(NotificationHandlerActivity.class.getName(), tap.getComponent().getClassName());

        assertFalse(NotificationsApi.isUnityReady());
        // Opening the tap before Unity is ready records nothing. registerForNotifications marks
        // Unity ready, and the held tap is then delivered as didReceiveRemoteNotification, with
        // id, profile, channel and user data in its JSON.
        Robolectric.buildActivity(NotificationHandlerActivity.class, tap).setup();
        assertTrue(callback.calls.isEmpty());
        NotificationsApi.registerForNotifications();
        assertTrue(NotificationsApi.isUnityReady());
        assertTrue(callback.calls.get(0).startsWith("didReceiveRemoteNotification:"));
        JSONObject json = new JSONObject(callback.calls.get(0).substring("didReceiveRemoteNotification:".length()));
        assertEquals(8, json.getInt("id"));
        assertEquals("", json.getString("notification_profile"));
        assertEquals("DefaultPushChannel", json.getString("channel_id"));
        assertEquals("42", json.getJSONObject("user_data").getString("offer"));
    }
}
