/*
 * Runs FirebaseProvider against the application context. The push token goes to the listener set
 * beforehand, while instance-id, delete and app-instance-id results go to the callbacks passed
 * with each call; all of them are delivered once the main looper is idled. The log level belongs
 * to the shared Logger.INSTANCE, so it is reset after each test.
 */
package com.miletro.android.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.miletro.android.firebase.utils.Logger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseProviderTest {
    @After
    public void resetLevel() {
        Logger.INSTANCE.setLevel(Logger.Level.DEBUG);
    }

    @Test
    public void tokenAndIdsReachTheirListeners() {
        FirebaseProvider provider = new FirebaseProvider(RuntimeEnvironment.getApplication());
        List<String> results = new ArrayList<>();
        provider.setOnPushTokenReceivedListener(response -> results.add("token " + response.isValid() + " " + response.getValue()));
        provider.getPushToken();
        // Errors are bracketed so that an empty error shows as "[]".
        provider.getInstanceId((id, error) -> results.add("id " + id + " [" + error + "]"));
        provider.deleteInstanceId(error -> results.add("deleted [" + error + "]"));
        provider.getInstanceId((id, error) -> results.add("id " + id + " [" + error + "]"));
        provider.getAppInstanceId((id, error) -> results.add("app " + !id.isEmpty() + " [" + error + "]"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, results.size());
        // \S+ requires a non-empty token without spaces.
        assertTrue(results.get(0).matches("token true \\S+"));
        assertTrue(results.get(1).endsWith(" []"));
        assertEquals("deleted []", results.get(2));
        assertEquals("app true []", results.get(4));
        assertFalse(FirebaseProvider.isAvailable(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void emptyResultsCarryTheirErrorAndTheUnityLevelFiltersTheLog() {
        FirebaseProvider provider = new FirebaseProvider(RuntimeEnvironment.getApplication());
        List<String> errors = new ArrayList<>();
        provider.setOnPushTokenReceivedListener(response -> errors.add(response.isValid() + " " + response.getError()));
        // An empty token is delivered synchronously as an invalid response carrying the error
        // text.
        provider.onPushTokenReceived("");
        assertEquals(List.of("false Received push token is empty"), errors);

        ShadowLog.clear();
        // At level 2 the valid token's lines are dropped and only the empty token's warning
        // remains; setting 99 afterwards adds no line either.
        provider.setLogLevel(2);
        provider.onPushTokenReceived("t");
        provider.onPushTokenReceived("");
        provider.setLogLevel(99);
        List<Integer> levels = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            levels.add(item.type);
        }
        assertEquals(List.of(Log.WARN), levels);
    }
}
