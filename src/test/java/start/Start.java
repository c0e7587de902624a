package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.miletro.application.ApplicationActivity;
import com.newrelic.agent.android.NewRelic;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The program's start: launches the manifest's launcher activity in Robolectric, runs it through
 * its lifecycle as the game would, and prints what it did. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first match; an empty result throws here.
        String activityName = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + activityName);

        launcher.setClassName(app, activityName).setData(Uri.parse("game://open?campaign=start"));
        // asSubclass throws ClassCastException if the launcher activity is not an
        // ApplicationActivity.
        ActivityController<? extends ApplicationActivity> controller =
                Robolectric.buildActivity(Class.forName(activityName).asSubclass(ApplicationActivity.class), launcher).setup();
        ApplicationActivity activity = controller.get();
        System.out.println("Unity command line: " + activity.getIntent().getStringExtra("unity"));
        System.out.println("UnityPlayer.currentActivity: " + UnityPlayer.currentActivity);

        // A threshold of 0 lets the durations held since setup, and every later one, reach
        // NewRelic.recordedEvents.
        activity.setMinDurationFilterInNanoSeconds(0);
        activity.requestUserPermissionFor(activity, android.Manifest.permission.POST_NOTIFICATIONS);
        System.out.println("asked in the system dialog: " + shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Denying under REQUEST_PERMISSION_STATE makes the next request open the app's settings
        // page instead of asking again.
        activity.onRequestPermissionsResult(ApplicationActivity.REQUEST_PERMISSION_STATE,
                new String[] {android.Manifest.permission.POST_NOTIFICATIONS}, new int[] {PackageManager.PERMISSION_DENIED});
        activity.requestUserPermissionFor(activity, android.Manifest.permission.POST_NOTIFICATIONS);
        // The canceled settings result followed by focus makes the activity send its
        // SHOW_SETTINGS_REQUEST message.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, ApplicationActivity.RESULT_CANCELED, null);
        activity.onWindowFocusChanged(true);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?campaign=again")));
        controller.pause().stop().destroy();
        // A fixed wait of 50 rounds of 10 ms with no exit condition, so slow background work may
        // still be unfinished when the prefs are printed.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Builds the same prefs name the tests use, from the package name plus ".v2.playerprefs".
        System.out.println("player prefs: " + app.getSharedPreferences(app.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE).getAll());
        for (UnityPlayer.Message message : UnityPlayer.sentMessages) {
            System.out.println("to Unity: " + message);
        }
        for (NewRelic.CustomEvent event : NewRelic.recordedEvents) {
            System.out.println("reported: " + event.eventType + " " + event.attributes);
        }
    }
}
