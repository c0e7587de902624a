/*
 * Exercises ApplicationActivity under Robolectric by driving its lifecycle through
 * ActivityController and checking the traces it leaves. Those traces are values in the
 * player-prefs SharedPreferences, messages in UnityPlayer.sentMessages, custom events in
 * NewRelic.recordedEvents, permission requests and started activities seen by ShadowActivity, and
 * log lines under the "ApplicationActivity" tag. The two static lists are shared by every test, so
 * they are emptied before each one. The attribution tests depend on awaitAttribution, which
 * alternates short sleeps with idling the main looper until the activity's log shows the id
 * update.
 */
package com.miletro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.newrelic.agent.android.NewRelic;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ApplicationActivityTest {
    /**
     * Equals the package name plus ".v2.playerprefs", the same name Start builds from
     * getPackageName(), so both read the file the activity writes.
     */
    private static final String PREFS = "com.miletro.cashmancasino.v2.playerprefs";

    @Before
    public void clear() {
        // Both lists are static; without clearing them, events from an earlier test would break
        // the size and content assertions below.
        UnityPlayer.sentMessages.clear();
        NewRelic.recordedEvents.clear();
    }

    private static SharedPreferences prefs() {
        // Opened through the Robolectric application, so the test sees what the activity committed
        // in the same process.
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Lets the attribution query's worker answer, then runs the main looper until the id is stored. */
    private static void awaitAttribution() throws InterruptedException {
        // Gives up after at most 200 rounds of 10 ms (about two seconds) without failing, leaving
        // the caller's assertion to report a miss; idle() runs whatever the worker posted back to
        // the main thread.
        for (int i = 0; i < 200 && !logged("updateFbAppAttribution"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Stub provider that answers any query with one row in a single "aid" column, so the
     * activity's lookup gets a known value.
     */
    public static class AttributionProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Uri, projection, selection and order are all ignored, so every query shape gets the same
         * one-row cursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"aid"});
            cursor.addRow(new Object[] {"attribution-42"});
            return cursor;
        }
        /**
         * The remaining operations do nothing; only query is exercised.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void launchRecordsQueryTimestampAndAttribution() throws Exception {
        // Captured before setup so the stored activation timestamp can be checked as not earlier
        // than the launch.
        long before = System.currentTimeMillis();
        // A stale value is seeded first; with no provider registered here, the test expects the
        // key to be gone after the lookup rather than left as it was.
        prefs().edit().putString("fbAppAttribution", "stale").commit();
        // The query holds an encoded space, and the expected launchUrl keeps "%20", so the raw
        // query string is stored without decoding.
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?promo=a%20b&x=1"));
        ActivityController<ApplicationActivity> controller = Robolectric.buildActivity(ApplicationActivity.class, launch).setup();
        assertEquals("promo=a%20b&x=1", prefs().getString("launchUrl", null));
        // The timestamp is stored as a string of milliseconds, hence the parse with a "0" default.
        assertTrue(Long.parseLong(prefs().getString("ActivateTimestamp", "0")) >= before);
        awaitAttribution();
        assertNull(prefs().getString("fbAppAttribution", null));

        // A new intent on the running activity replaces launchUrl with its own query.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?second=2")));
        assertEquals("second=2", prefs().getString("launchUrl", null));
        // An intent without data stores an empty string instead of removing the key, so getString
        // returns "" rather than the null default.
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals("", prefs().getString("launchUrl", null));
    }

    @Test
    public void attributionIdComesFromTheProvider() throws Exception {
        // Registered before the activity is built, so the query made during setup resolves to the
        // stub.
        Robolectric.setupContentProvider(AttributionProvider.class, "com.facebook.katana.provider.AttributionIdProvider");
        Robolectric.buildActivity(ApplicationActivity.class).setup();
        awaitAttribution();
        assertEquals("attribution-42", prefs().getString("fbAppAttribution", null));
    }

    /**
     * Collects the "method" attribute of every recorded event while asserting that each is a
     * MobileActivitySplits event with a Long duration; as a set, repeats collapse and order does
     * not matter.
     */
    private static Set<String> reportedMethods() {
        Set<String> methods = new HashSet<>();
        for (NewRelic.CustomEvent event : NewRelic.recordedEvents) {
            assertEquals("MobileActivitySplits", event.eventType);
            assertTrue(event.attributes.get("duration") instanceof Long);
            methods.add((String) event.attributes.get("method"));
        }
        return methods;
    }

    @Test
    public void lifecycleDurationsWaitForTheThresholdThenReachTheReporter() {
        ActivityController<ApplicationActivity> controller = Robolectric.buildActivity(ApplicationActivity.class).setup();
        // With the default threshold nothing is reported during setup, yet the durations are kept.
        assertTrue(NewRelic.recordedEvents.isEmpty());

        // Lowering the threshold to 0 flushes the held onCreate, onStart and onResume durations at
        // once.
        controller.get().setMinDurationFilterInNanoSeconds(0);
        assertEquals(Set.of("onCreate", "onStart", "onResume"), reportedMethods());

        // From now on each callback is reported as it happens, adding onPause and onStop.
        controller.pause().stop();
        assertEquals(Set.of("onCreate", "onStart", "onResume", "onPause", "onStop"), reportedMethods());
    }

    @Test
    public void durationsAtOrBelowTheThresholdAreDropped() {
        ActivityController<ApplicationActivity> controller = Robolectric.buildActivity(ApplicationActivity.class).setup();
        // Long.MAX_VALUE puts every duration at or below the threshold, so nothing is reported
        // even through destroy.
        controller.get().setMinDurationFilterInNanoSeconds(Long.MAX_VALUE);
        controller.pause().stop().destroy();
        assertTrue(NewRelic.recordedEvents.isEmpty());
    }

    /**
     * Replaces the manifest meta-data of ApplicationActivity before a fresh activity is created
     * with "-force-gles" in the "unity" extra, then returns that extra as onCreate left it; null
     * leaves the Bundle empty to cover the missing key.
     */
    private static String commandLineFor(String behaviour) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The mutable package info is what the shadow package manager serves, so edits here reach
        // the activity's meta-data lookup.
        PackageInfo info = shadowOf(pm).getInternalMutablePackageInfo("com.miletro.cashmancasino");
        for (ActivityInfo activity : info.activities) {
            if (activity.name.equals(ApplicationActivity.class.getName())) {
                activity.metaData = new Bundle();
                if (behaviour != null) {
                    activity.metaData.putString(ApplicationActivity.KEY_CHAINED_SIGNAL_HANDLER_BEHAVIOR, behaviour);
                }
            }
        }
        Intent intent = new Intent().putExtra("unity", "-force-gles");
        return Robolectric.buildActivity(ApplicationActivity.class, intent).create().get().getIntent().getStringExtra("unity");
    }

    @Test
    public void signalHandlerBehaviourBecomesACommandLineArgument() throws Exception {
        // Only "disabled" and "legacy" append the flag after a space; "default", unknown values
        // and a missing key leave the command line unchanged.
        assertEquals("-force-gles -androidChainedSignalHandlerBehavior disabled", commandLineFor("disabled"));
        assertEquals("-force-gles -androidChainedSignalHandlerBehavior legacy", commandLineFor("legacy"));
        assertEquals("-force-gles", commandLineFor("default"));
        assertEquals("-force-gles", commandLineFor("other"));
        assertEquals("-force-gles", commandLineFor(null));
    }

    @Test
    public void signalHandlerArgumentStandsAloneWithoutACommandLine() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo activity : shadowOf(pm).getInternalMutablePackageInfo("com.miletro.cashmancasino").activities) {
            // Every activity in the package gets the meta-data, so the one built below sees
            // "disabled".
            activity.metaData = new Bundle();
            activity.metaData.putString(ApplicationActivity.KEY_CHAINED_SIGNAL_HANDLER_BEHAVIOR, "disabled");
        }
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).create().get();
        // With no "unity" extra at all, the flag becomes the whole command line with no leading
        // space.
        assertEquals("-androidChainedSignalHandlerBehavior disabled", activity.getIntent().getStringExtra("unity"));
    }

    @Test
    public void permissionRequestShowsThePopupAndReportsToUnity() {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        String permission = Manifest.permission.CAMERA;
        // Robolectric grants nothing by default, so CAMERA starts out missing.
        assertFalse(activity.hasPermissionFor(activity, permission));
        // Forcing the rationale flag is what makes willPermissionRequestShowPopup report true.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        assertTrue(activity.willPermissionRequestShowPopup(activity, permission));

        activity.requestUserPermissionFor(activity, permission);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(ApplicationActivity.REQUEST_PERMISSION_STATE, request.requestCode);
        assertEquals(permission, request.requestedPermissions[0]);

        // A result under REQUEST_PERMISSION_STATE sends one message naming the permission to
        // Unity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(1, UnityPlayer.sentMessages.size());
        assertEquals("AndroidPermissions.OnPermissionPopupComplete(" + permission + ")", UnityPlayer.sentMessages.get(0).toString());

        // A result under any other request code, here 99, sends nothing.
        activity.onRequestPermissionsResult(99, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, UnityPlayer.sentMessages.size());
    }

    @Test
    public void deniedPermissionOpensSettingsAndTheReturnReportsToUnity() {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.requestUserPermissionFor(activity, Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The first request also starts an activity for result under REQUEST_PERMISSION_STATE.
        assertEquals(ApplicationActivity.REQUEST_PERMISSION_STATE, shadow.getNextStartedActivityForResult().requestCode);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // Cleared so that only the settings round trip's messages are counted below.
        UnityPlayer.sentMessages.clear();

        activity.requestUserPermissionFor(activity, Manifest.permission.CAMERA);
        // After a denial the second request asks nothing new; the last permission request is still
        // the first one.
        assertSame(asked, shadow.getLastRequestedPermission());
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.miletro.cashmancasino", settings.intent.getData().toString());
        assertEquals(ApplicationActivity.SHOW_SETTINGS_REQUEST, settings.requestCode);

        // Gaining focus before the settings activity returns sends nothing.
        activity.onWindowFocusChanged(true);
        assertTrue(UnityPlayer.sentMessages.isEmpty());
        // Once the result has arrived, losing focus still sends nothing; the next gain of focus
        // sends exactly one SHOW_SETTINGS_REQUEST message and a repeated gain sends no second one.
        shadow.receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        activity.onWindowFocusChanged(false);
        assertTrue(UnityPlayer.sentMessages.isEmpty());
        activity.onWindowFocusChanged(true);
        activity.onWindowFocusChanged(true);
        assertEquals(1, UnityPlayer.sentMessages.size());
        assertEquals("SHOW_SETTINGS_REQUEST", UnityPlayer.sentMessages.get(0).message);
    }

    @Test
    public void grantedPermissionAsksNothing() {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        // Granting on the application makes hasPermissionFor true; the request then neither asks
        // for the permission nor starts any activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(activity.hasPermissionFor(activity, Manifest.permission.CAMERA));
        activity.requestUserPermissionFor(activity, Manifest.permission.CAMERA);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Matches by substring, so any message under the tag that contains the text counts.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ApplicationActivity")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void onlyTrueTurnsVerboseLoggingOn() {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        // A value other than "true", such as "yes", leaves verbose logging off, so the first
        // permission check is not logged.
        activity.toggleVerbose("yes");
        activity.hasPermissionFor(activity, "first.permission");
        assertFalse(logged("first.permission"));
        activity.toggleVerbose("true");
        activity.hasPermissionFor(activity, "second.permission");
        assertTrue(logged("second.permission"));
    }
}
