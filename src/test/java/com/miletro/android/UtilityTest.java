/*
 * Tests the static helpers in Utility: reading Unity player preferences, deriving device IDs from
 * ANDROID_ID, and the crash paths that report to Unity. The crash test installs a default
 * uncaught-exception handler, which is process-wide. The original handler is captured when the
 * test instance is constructed and restored after every test. Messages sent to Unity are read back
 * from UnityPlayer.sentMessages, which is cleared before each test.
 */
package com.miletro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    /**
     * Captured when the test instance is built, which happens before any test changes the default
     * handler.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void clearMessages() {
        UnityPlayer.sentMessages.clear();
    }

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void readsPlayerPrefsAndDeviceIds() {
        // With no current activity the lookup returns an empty string. With an activity present, a
        // missing key returns null.
        UnityPlayer.currentActivity = null;
        assertEquals("", Utility.GetSharedPreferences("prefs", "key"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("key", "value").commit();
        assertEquals("value", Utility.GetSharedPreferences("prefs", "key"));
        assertNull(Utility.GetSharedPreferences("prefs", "other"));

        // Sets ANDROID_ID through Robolectric's secure settings so the derived IDs below have a
        // known input.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-7");
        assertEquals("android-7", Utility.getAndroidId());
        String unique = Utility.getUniqueDeviceID();
        // Repeated calls return the same unique ID.
        assertEquals(unique, Utility.getUniqueDeviceID());
        // The third ID is the UUID built from the hash codes of ANDROID_ID and of the unique ID,
        // as its most and least significant bits.
        assertEquals(new UUID("android-7".hashCode(), unique.hashCode()).toString(), Utility.getThirdUniqueDeviceId());
        String second = Utility.getSecondUniqueDeviceID();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-8");
        // The second ID changes when ANDROID_ID changes, so it is derived from ANDROID_ID.
        assertTrue(!second.equals(Utility.getSecondUniqueDeviceID()));
    }

    @Test
    public void uncaughtExceptionReachesUnityThenThePreviousHandler() throws Exception {
        List<Throwable> previous = new ArrayList<>();
        // This prior handler records what is passed on, to check that the attached handler chains
        // to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.add(e));
        Utility.attachUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler attached = Thread.getDefaultUncaughtExceptionHandler();
        // A second attach leaves the installed handler in place, so the chain never wraps itself
        // twice.
        Utility.attachUncaughtExceptionHandler();
        assertSame(attached, Thread.getDefaultUncaughtExceptionHandler());

        Thread thread = new Thread("worker-9");
        RuntimeException crash = new RuntimeException("boom");
        // Calls the handler directly, so the test process itself never crashes.
        attached.uncaughtException(thread, crash);

        assertEquals(1, UnityPlayer.sentMessages.size());
        UnityPlayer.Message message = UnityPlayer.sentMessages.get(0);
        // The report goes to the NativeUncaughtExceptionCallback method on the CoreTechInternal
        // object, as JSON carrying the thread name, the message and the stack trace.
        assertEquals("CoreTechInternal.NativeUncaughtExceptionCallback", message.gameObject + "." + message.method);
        JSONObject json = new JSONObject(message.message);
        assertEquals("worker-9", json.getString("thread_name"));
        assertEquals("boom", json.getString("condition"));
        assertTrue(json.getString("stack_trace").contains("UtilityTest"));
        // After reporting to Unity, the same throwable is passed on to the previous handler
        // exactly once.
        assertEquals(List.of(crash), previous);
    }

    @Test
    public void nativeExceptionIsThrownOnTheMainThread() throws Exception {
        // With the flag set to true, the exception is raised from a task on the main looper rather
        // than on this thread.
        Utility.throwNativeException("native boom", true);
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            try {
                // Idling runs the posted task, and Robolectric surfaces its exception here.
                // Polling for about two seconds covers any delay before the task is posted.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                assertEquals("native boom", e.getMessage());
                return;
            }
        }
        throw new AssertionError("no exception");
    }
}
