/*
 * Stand-in for the Intercom Android SDK's client (io.intercom.android.sdk.Intercom), not served
 * here. It keeps the workspace it is initialised with, the user's identity and attributes, the
 * events it is given and what is shown; its screens open IntercomActivity. It keeps the unread
 * conversations that a test adds (none arrive by themselves); opening the messenger or the
 * conversation list reads them.
 */
package io.intercom.android.sdk;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.intercom.android.sdk.identity.Registration;

/**
 * One static client, replaced by each initialize call, keeps the identity, attributes, logged
 * events and visibility and padding settings in public fields for a test to read, and sends
 * nothing over the network. Logout clears the identity and attributes but keeps the events and
 * unread conversations.
 */
public class Intercom {
    public static final int VISIBLE = 0;
    public static final int GONE = 8;

    /** A logged event: its name and a copy of its metadata. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> metadata;

        Event(String name, Map<String, ?> metadata) {
            this.name = name;
            this.metadata = new HashMap<>(metadata);
        }
    }

    public static int logLevel = Log.WARN;
    private static Intercom client;

    private final Application application;
    public final String apiKey;
    public final String appId;
    public boolean unidentifiedUser;
    public String userId;
    public String email;
    public String userHash;
    public final Map<String, Object> attributes = new HashMap<>();
    public final List<Event> events = new ArrayList<>();
    public final List<String> unreadConversations = new ArrayList<>();
    public int inAppMessageVisibility = VISIBLE;
    public int launcherVisibility = GONE;
    public int bottomPadding;

    private Intercom(Application application, String apiKey, String appId) {
        this.application = application;
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(application, apiKey, appId);
        log("initialize " + appId);
    }

    public static Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom is not initialised");
        }
        return client;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    private static void log(String message) {
        if (logLevel <= Log.INFO) {
            Log.i("Intercom", message);
        }
    }

    /** No push message is waiting here, so there is nothing to open. */
    public void handlePushMessage() {
    }

    public void setInAppMessageVisibility(int visibility) {
        inAppMessageVisibility = visibility;
    }

    public void setLauncherVisibility(int visibility) {
        launcherVisibility = visibility;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void logout() {
        unidentifiedUser = false;
        userId = null;
        email = null;
        userHash = null;
        attributes.clear();
        log("logout");
    }

    public void registerUnidentifiedUser() {
        unidentifiedUser = true;
        log("registerUnidentifiedUser");
    }

    public void registerIdentifiedUser(Registration registration) {
        unidentifiedUser = false;
        userId = registration.userId;
        email = registration.email;
        if (registration.userAttributes != null) {
            attributes.putAll(registration.userAttributes.customAttributes);
        }
        log("registerIdentifiedUser " + userId + " " + email);
    }

    public void updateUser(UserAttributes userAttributes) {
        attributes.putAll(userAttributes.customAttributes);
    }

    public int getUnreadConversationCount() {
        return unreadConversations.size();
    }

    public void logEvent(String name) {
        logEvent(name, new HashMap<String, Object>());
    }

    public void logEvent(String name, Map<String, ?> metadata) {
        events.add(new Event(name, metadata));
        log("logEvent " + name + " " + metadata);
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void displayMessenger() {
        unreadConversations.clear();
        display("messenger", null);
    }

    public void displayConversationsList() {
        unreadConversations.clear();
        display("conversations", null);
    }

    public void displayMessageComposer() {
        display("composer", null);
    }

    public void displayMessageComposer(String initialMessage) {
        display("composer", initialMessage);
    }

    public void displayArticle(String articleId) {
        display("article", articleId);
    }

    public void displayCarousel(String carouselId) {
        display("carousel", carouselId);
    }

    public void hideIntercom() {
        IntercomActivity.finishShown();
    }

    private void display(String screen, String argument) {
        application.startActivity(new Intent(application, IntercomActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(IntercomActivity.EXTRA_SCREEN, screen)
                .putExtra(IntercomActivity.EXTRA_ARGUMENT, argument));
    }
}
