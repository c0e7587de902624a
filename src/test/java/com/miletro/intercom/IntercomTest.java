/*
 * Drives the static Intercom wrapper and asserts on the public fields of the SDK client it creates
 * after each call. setUp gives UnityPlayer a current activity, initialises with a key and app id,
 * and keeps the client. The SDK's logLevel is static, so debugOff turns debug logging off again to
 * keep it from carrying into later tests. The tests cover identity and attribute merging up to
 * logout, launcher and in-app message visibility, the screens opened as IntercomActivity intents,
 * event filtering, unread counts, padding and log levels.
 */
package com.miletro.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.intercom.android.sdk.IntercomActivity;

@RunWith(RobolectricTestRunner.class)
public class IntercomTest {
    private io.intercom.android.sdk.Intercom sdk;

    @Before
    public void setUp() {
        // The wrapper works through UnityPlayer.currentActivity, so a live activity is set there
        // before initialise.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        Intercom.initialise("api-key", "app-id");
        sdk = io.intercom.android.sdk.Intercom.client();
    }

    @After
    public void debugOff() {
        Intercom.setDebugLogging(false);
    }

    @Test
    public void identityReachesTheSdkUntilLogout() {
        assertEquals("app-id", sdk.appId);
        Intercom.registerUnidentifiedUser();
        assertTrue(sdk.unidentifiedUser);
        Intercom.setDebugLogging(true);
        // The empty email reaches the client as null, and updateUser merges into the registered
        // attributes. The later setSecureMode with an empty string leaves the earlier hash in
        // place.
        Intercom.registerIdentifiedUser("u1", "", Map.of("level", 3));
        Intercom.updateUser(Map.of("vip", true));
        Intercom.setSecureMode("hash");
        Intercom.setSecureMode("");
        assertFalse(sdk.unidentifiedUser);
        assertEquals("u1", sdk.userId);
        assertNull(sdk.email);
        assertEquals(Map.of("level", 3, "vip", true), sdk.attributes);
        assertEquals("hash", sdk.userHash);

        // After logout, registering with a null id sets nothing: id and hash stay null and the
        // attributes stay empty, so the level 4 map is dropped.
        Intercom.logout();
        Intercom.registerIdentifiedUser(null, "", Map.of("level", 4));
        assertNull(sdk.userId);
        assertTrue(sdk.attributes.isEmpty());
        assertNull(sdk.userHash);
    }

    /**
     * Pops the next started intent, checks that it targets IntercomActivity, and returns the
     * screen extra followed by a space and the argument when there is one.
     */
    private static String nextScreen() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IntercomActivity.class.getName(), intent.getComponent().getClassName());
        String argument = intent.getStringExtra(IntercomActivity.EXTRA_ARGUMENT);
        return intent.getStringExtra(IntercomActivity.EXTRA_SCREEN) + (argument == null ? "" : " " + argument);
    }

    @Test
    public void screensAndVisibilityGoThroughTheUiThread() {
        Intercom.showLauncher();
        Intercom.hideInAppMessages();
        assertEquals(io.intercom.android.sdk.Intercom.VISIBLE, sdk.launcherVisibility);
        assertEquals(io.intercom.android.sdk.Intercom.GONE, sdk.inAppMessageVisibility);
        Intercom.hideLauncher();
        Intercom.showInAppMessages();
        assertEquals(io.intercom.android.sdk.Intercom.GONE, sdk.launcherVisibility);
        assertEquals(io.intercom.android.sdk.Intercom.VISIBLE, sdk.inAppMessageVisibility);

        Intercom.presentMessenger();
        Intercom.displayMessageComposer("Hello");
        // A null composer message gives a bare composer screen with no argument.
        Intercom.displayMessageComposer(null);
        Intercom.displayConversationsList();
        Intercom.displayArticle("a1");
        Intercom.displayCarousel("c1");
        // the last screen opened comes first
        assertEquals("carousel c1", nextScreen());
        assertEquals("article a1", nextScreen());
        assertEquals("conversations", nextScreen());
        assertEquals("composer", nextScreen());
        assertEquals("composer Hello", nextScreen());
        assertEquals("messenger", nextScreen());
    }

    @Test
    public void eventsCountPaddingAndLogLevel() {
        Intercom.setDebugLogging(true);
        assertEquals(Log.VERBOSE, io.intercom.android.sdk.Intercom.logLevel);
        Intercom.logEvent("win");
        Intercom.logEvent("spin", Map.of("bet", 5));
        // Events with an empty or null name are dropped, so these four calls leave two events.
        Intercom.logEvent("");
        Intercom.logEvent(null, Map.of("bet", 6));
        assertEquals(2, sdk.events.size());
        assertEquals("win", sdk.events.get(0).name);
        assertEquals(Map.of("bet", 5), sdk.events.get(1).metadata);
        sdk.unreadConversations.add("c1");
        sdk.unreadConversations.add("c2");
        assertEquals(2, Intercom.getUnreadConversationCount());
        Intercom.presentMessenger();
        // The unread count is cleared only once the main looper runs the work posted by
        // presentMessenger.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Intercom.getUnreadConversationCount());
        Intercom.setBottomPadding(40);
        assertEquals(40, sdk.bottomPadding);
        Intercom.setDebugLogging(false);
        // Turning debug logging off sets the SDK level to 8, while turning it on set Log.VERBOSE.
        assertEquals(8, io.intercom.android.sdk.Intercom.logLevel);
    }
}
