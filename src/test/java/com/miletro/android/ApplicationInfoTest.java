/*
 * Checks the app facts that ApplicationInfoUtils and Utilities report, and the activity, context
 * and Unity messaging that UnityContext exposes. All run against a Robolectric activity set as
 * UnityPlayer.currentActivity.
 */
package com.miletro.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.os.Process;

import com.miletro.android.common.UnityContext;
import com.miletro.android.common.Utilities;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoTest {
    @Before
    public void clearMessages() {
        // sentMessages is static and collects across tests, so it is emptied to make this test's
        // message the first entry.
        UnityPlayer.sentMessages.clear();
    }

    private static ActivityManager.RunningAppProcessInfo process(int uid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.uid = uid;
        return info;
    }

    @Test
    public void reportsTheAppAndReachesUnity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // Three running processes, two of them sharing this app's uid, so the same-uid count
        // expected below is 2.
        shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(
                List.of(process(Process.myUid()), process(Process.myUid()), process(Process.myUid() + 1)));

        // Each value is compared with what Android reports directly for the same activity.
        assertEquals(Process.myUid(), ApplicationInfoUtils.GetAppUID());
        assertEquals(2, ApplicationInfoUtils.getNumberOfProcessesWithSameUID(activity));
        assertEquals(activity.getApplicationInfo().dataDir, ApplicationInfoUtils.getAppDataPath(activity));

        assertEquals("com.miletro.cashmancasino", Utilities.getPackageName());
        assertEquals(Build.MODEL, Utilities.getBuildModel());
        assertEquals(activity, UnityContext.getCurrentActivity());
        assertEquals(activity.getApplication(), UnityContext.getApplicationContext());

        // The first argument does not appear in the recorded message, which reads
        // object.method(argument).
        UnityContext.SendUnityMessage("Test", "Game", "OnInfo", "hello");
        assertEquals("Game.OnInfo(hello)", UnityPlayer.sentMessages.get(0).toString());
    }
}
