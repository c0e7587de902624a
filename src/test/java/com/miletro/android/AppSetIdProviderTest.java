/*
 * Checks that getAppSetId reports no support until a Play services package is installed.
 * Afterwards it gives one id and scope that stay the same across requests.
 */
package com.miletro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdProviderTest {
    /**
     * The answer may come on another thread or through the main looper. This polls up to 300
     * times, 10 ms apart (about three seconds), idling the looper each round.
     */
    private static List<String> ask() throws InterruptedException {
        List<String> answers = new ArrayList<>();
        AppSetIdProvider.getAppSetId(new AppSetIdCallback() {
            @Override public void onAppSetIdRetrieved(String id, int scope) { synchronized (answers) { answers.add(id + "/" + scope); } }
            @Override public void onAppSetIdNotSupported() { answers.add("not supported"); }
        });
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers;
    }

    @Test
    public void appSetIdIsMintedOnceAndKept() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        assertEquals(List.of("not supported"), ask());

        // Installing com.google.android.gms with version code 9000 is enough to change the answer
        // from not supported to an id.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(9000);
        shadowOf(activity.getPackageManager()).installPackage(gms);
        List<String> first = ask();
        assertEquals(1, first.size());
        // A second request returns the same id and scope.
        assertEquals(first, ask());
    }
}
