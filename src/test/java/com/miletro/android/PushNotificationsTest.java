/*
 * Tests push registration and delivery through the FCM and ADM paths, running each test in a
 * freshly reset NotificationsApi. Every result is observed through the recording callback, through
 * the FCM provider's SharedPreferences, or through notifications posted to the shadow
 * NotificationManager. The asserted ids 10000, 10001 and 10002 show that posted pushes take
 * consecutive ids starting from the first value passed to initialize.
 */
package com.miletro.android;

import static com.miletro.android.NotificationsTestSupport.awaitMain;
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

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.miletro.android.firebase.FcmListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {
    /**
     * A new callback per test instance, so calls from one test never show up in another.
     */
    private final NotificationsTestSupport.Callback callback = new NotificationsTestSupport.Callback();

    @Before
    public void setUp() throws Exception {
        // The reset must come before initialize so that initialize runs against cleared static
        // state.
        newProcess();
        // The tests below expect the first posted push to carry id 10000, the value passed first
        // here.
        NotificationsApi.initialize(10000, 0, false, callback);
    }

    /**
     * Returns an empty string when no call has been recorded, so contains checks simply fail
     * instead of throwing.
     */
    private String lastCall() {
        return callback.calls.isEmpty() ? "" : callback.calls.get(callback.calls.size() - 1);
    }

    /**
     * Mirrors what the ADM service would deliver: the action plus this app's package as both
     * category and target package.
     */
    private static Intent admIntent(String action) {
        return new Intent(action).addCategory(context().getPackageName()).setPackage(context().getPackageName());
    }

    @Test
    public void registrationPicksAdmOnAmazonDevicesAndReportsFalseWithoutAService() throws Exception {
        // Under the default manufacturer, registration reports false and sends no callback at all.
        assertFalse(NotificationsApi.registerForNotifications());
        assertTrue(callback.calls.isEmpty());

        // Once the manufacturer is Amazon, registration goes through ADM and returns true.
        ShadowBuild.setManufacturer("Amazon");
        assertTrue(NotificationsApi.registerForNotifications());
        awaitMain(() -> !callback.calls.isEmpty());
        JSONObject registered = new JSONObject(lastCall().substring("didRegisterForRemoteNotifications:".length()));
        // ADM registrations report provider 2, and FCM reports 1, as shown in the next test.
        assertEquals(2, registered.getInt("provider"));
        assertTrue(registered.getString("registration_id").startsWith("amzn1.adm-registration"));

        // An ADM REGISTRATION broadcast with an error extra becomes a registration failure that
        // names the provider and the error.
        context().sendBroadcast(admIntent("com.amazon.device.messaging.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
        awaitMain(() -> callback.calls.size() == 2);
        assertEquals("didFailToRegisterForRemoteNotifications:Provider=ADM Error=Unable to register ADM ID: error SERVICE_NOT_AVAILABLE", lastCall());
    }

    @Test
    public void fcmTokenIsKeptWithTheAppVersionAndANewTokenReRegisters() throws Exception {
        // Constructing the provider starts FCM registration and stores the token it reports.
        new GooglePlayProvider(context());
        awaitMain(() -> !callback.calls.isEmpty());
        JSONObject registered = new JSONObject(lastCall().substring("didRegisterForRemoteNotifications:".length()));
        assertEquals(1, registered.getInt("provider"));
        String token = registered.getString("registration_id");
        SharedPreferences prefs = context().getSharedPreferences(GooglePlayProvider.class.getName(), Context.MODE_PRIVATE);
        // The token is written to preferences asynchronously, so the test waits for it before
        // asserting.
        awaitMain(() -> token.equals(prefs.getString("registration_id", null)));
        assertEquals(token, prefs.getString("registration_id", null));

        // A stored token from the same app version is reported as is, without fetching a new one.
        prefs.edit().putString("registration_id", "persisted").commit();
        new GooglePlayProvider(context());
        awaitMain(() -> lastCall().contains("persisted"));
        assertTrue(lastCall().contains("\"registration_id\":\"persisted\""));

        // Bumping the package version to 2 makes the stored token stale. The next provider reports
        // a newly fetched token again, which matches the original one.
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).versionCode = 2;
        new GooglePlayProvider(context());
        awaitMain(() -> lastCall().contains(token));
        assertTrue(lastCall().contains(token));

        // A rotated token arriving through FcmListener is stored and reported. The version saved
        // with it is the current value, 2.
        Robolectric.buildService(FcmListener.class).create().get().onNewToken("rotated");
        awaitMain(() -> "rotated".equals(prefs.getString("registration_id", null)));
        assertTrue(lastCall().contains("\"registration_id\":\"rotated\""));
        assertEquals(2, prefs.getInt("appVersion", 0));
    }

    /**
     * Arguments alternate key and value, so an odd count makes the loop read past the end and
     * throw.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /**
     * Copies the test resource into a temporary file and returns its file URI, so the big picture
     * loads from local disk.
     */
    private static String pictureUrl() throws Exception {
        File file = File.createTempFile("picture", ".bin");
        try (InputStream in = PushNotificationsTest.class.getResourceAsStream("/picture.png");
             FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file.toURI().toString();
    }

    /**
     * The last saved intent of the tap PendingIntent carries the payload that is handed to the
     * game, as JSON in _CT_NOTIFICATION.
     */
    private static JSONObject tapJson(Notification notification) throws Exception {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return new JSONObject(intents[intents.length - 1].getStringExtra("_CT_NOTIFICATION"));
    }

    @Test
    public void receivedPushesArePostedWithTheNextPushId() throws Exception {
        FcmListener fcm = Robolectric.buildService(FcmListener.class).create().get();
        // A push with bigpic_url gets the BigPicture style. Keys the notification does not use,
        // such as offer, end up in user_data.
        fcm.onMessageReceived(message("app_request_uid", "r1", "title", "Jackpot", "text", "Come back", "bigpic_url", pictureUrl(), "offer", "7"));
        Notification beacon = awaitNotification(10000);
        assertEquals("Jackpot", beacon.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("android.app.Notification$BigPictureStyle", beacon.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("7", tapJson(beacon).getJSONObject("user_data").getString("offer"));

        // A push with an itbl payload takes body as its text. The campaign fields and the parsed
        // custom_data are merged into user_data, and isGhostPush is left out.
        fcm.onMessageReceived(message("itbl", "{\"campaignId\":11,\"templateId\":22,\"messageId\":\"m3\",\"isGhostPush\":false}",
                "title", "Iterable", "body", "Hello", "custom_data", "{\"screen\":\"shop\"}"));
        Notification iterable = awaitNotification(10001);
        assertEquals("Hello", iterable.extras.getString(Notification.EXTRA_TEXT));
        JSONObject userData = tapJson(iterable).getJSONObject("user_data");
        assertEquals(11, userData.getInt("campaignId"));
        assertEquals("m3", userData.getString("messageId"));
        assertEquals("shop", userData.getString("screen"));
        assertFalse(userData.has("isGhostPush"));

        // A push without a title is not posted and does not take an id, so the ADM push that
        // follows gets 10002.
        fcm.onMessageReceived(message("app_request_uid", "r2", "text", "no title"));
        context().sendBroadcast(admIntent("com.amazon.device.messaging.intent.RECEIVE").putExtra("app_request_uid", "r3").putExtra("title", "Amazon").putExtra("text", "Fire"));
        Notification adm = awaitNotification(10002);
        assertEquals("Amazon", adm.extras.getString(Notification.EXTRA_TITLE));
        // Exactly three notifications are posted, and none has id 10003, which confirms the
        // untitled push posted nothing.
        assertEquals(3, shadowOf(notificationManager()).size());
        assertNull(shadowOf(notificationManager()).getNotification(10003));
    }
}
