/*
 * Sets up the app's startup provider and ApplicationActivity, then calls each diagnostics and
 * utility entry point in turn and prints its result or callbacks. runMainLooper gives asynchronous
 * work time by sleeping and idling the main looper in 10 ms steps. The run covers device and
 * power-save queries, connectivity, preferences and device ids, an uncaught native exception,
 * package info and the app set id, disk space, unzipping and an ANR simulation. It ends by
 * printing everything those steps put in NewRelic.recordedEvents and UnityPlayer.sentMessages.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.miletro.android.AppSetIdCallback;
import com.miletro.android.AppSetIdProvider;
import com.miletro.android.ApplicationInfoUtils;
import com.miletro.android.Connectivity;
import com.miletro.android.Decompress;
import com.miletro.android.DiskUtils;
import com.miletro.android.LifecycleObserver;
import com.miletro.android.UnzipListener;
import com.miletro.android.Utility;
import com.miletro.android.anrtools.ANRReporterNR;
import com.miletro.android.common.Utilities;
import com.miletro.android.diagnostics.Diagnostics;
import com.miletro.android.diagnostics.GpuInfo;
import com.miletro.android.diagnostics.GpuInfoCallback;
import com.miletro.android.diagnostics.OnPowerSaveModeChangedListener;
import com.miletro.application.ApplicationActivity;
import com.newrelic.agent.android.NewRelic;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Plays the game's C# side for the diagnostics and utility plug-ins: calls each job as C# would
 * and prints the callbacks. Run it with -Dtest=DiagnosticsExample.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsExample {
    /**
     * Runs for about ms milliseconds in 10 ms slices, idling the main looper after each sleep so
     * work posted from other threads executes. Values below 10 run no slice at all.
     */
    private static void runMainLooper(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        // The host: the platform starts the app's providers, then the game's activity.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.miletro.cashmancasino.androidx-startup");
        Activity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();

        Diagnostics diagnostics = new Diagnostics();
        diagnostics.setLogLevel(0); // DEBUG
        System.out.println("total RAM: " + diagnostics.getTotalRam(activity));
        System.out.println("Play services: " + diagnostics.getGooglePlayServicesInfo(activity));
        System.out.println("WebView: " + diagnostics.getWebViewPackageDetails(activity));
        System.out.println("media performance class: " + diagnostics.getMediaPerformanceClass(activity));
        System.out.println("chip: " + diagnostics.getChipInfo());
        System.out.println("power save: " + diagnostics.isPowerSaveMode(activity));
        System.out.println("exit reasons: " + diagnostics.getHistoricalProcessExitReasons(activity, null, 0, 0));
        diagnostics.registerOnPowerSaveModeChangedReceiver(activity, new OnPowerSaveModeChangedListener() {
            @Override public void onPowerSaveModeChanged(boolean isPowerSaveMode) { System.out.println("onPowerSaveModeChanged " + isPowerSaveMode); }
        });
        // The broadcast plus a 20 ms looper run lets the registered receiver deliver
        // onPowerSaveModeChanged before it is unregistered.
        activity.sendBroadcast(new android.content.Intent(android.os.PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        runMainLooper(20);
        diagnostics.unregisterOnPowerSaveModeChangedReceiver(activity);
        // The GPU probe needs EGL, which Robolectric lacks: it is asked and then cancelled.
        diagnostics.getGpuVendorAndRenderer(activity, new GpuInfoCallback() {
            @Override public void onGpuInfo(GpuInfo gpuInfo) { System.out.println("onGpuInfo " + gpuInfo); }
        });
        diagnostics.cleanup();

        Connectivity connectivity = new Connectivity();
        System.out.println("connected " + connectivity.isConnected() + ", Wi-Fi " + connectivity.isConnectedWifi()
                + ", mobile " + connectivity.isConnectedMobile() + ", fast " + connectivity.isConnectedFast() + ", type " + connectivity.connectionType());

        // Reads launchUrl from the same player-prefs file that ApplicationActivity wrote during
        // setup.
        System.out.println("player pref launchUrl: " + Utility.GetSharedPreferences("com.miletro.cashmancasino.v2.playerprefs", "launchUrl"));
        System.out.println("device ids: " + Utility.getUniqueDeviceID() + " " + Utility.getSecondUniqueDeviceID() + " " + Utility.getThirdUniqueDeviceId());
        Utility.attachUncaughtExceptionHandler();
        // The exception goes to the handler attached just before it. The 800 ms sleep gives that
        // handling time to finish before the run continues.
        Utility.throwNativeException("example crash", false);
        Thread.sleep(800);

        System.out.println("app: " + Utilities.getPackageName() + " " + Utilities.getVersionName() + " uid " + ApplicationInfoUtils.GetAppUID()
                + " data " + ApplicationInfoUtils.getAppDataPath(activity));
        // The device has Google Play services installed.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(243000000);
        // The package is installed before getAppSetId is called, so that call sees it.
        shadowOf(activity.getPackageManager()).installPackage(gms);
        AppSetIdProvider.getAppSetId(new AppSetIdCallback() {
            @Override public void onAppSetIdRetrieved(String id, int scope) { System.out.println("onAppSetIdRetrieved " + id + " " + scope); }
            @Override public void onAppSetIdNotSupported() { System.out.println("onAppSetIdNotSupported"); }
        });

        String internal = DiskUtils.GetInternalStoragePath(activity);
        System.out.println("internal storage " + internal + ": free " + DiskUtils.getFreeSpace(internal) + ", permission " + DiskUtils.isStoragePermissionGranted(activity));

        // Writes a two-entry archive under the internal storage path, with both entries inside a
        // bundle folder, for Unzip to extract beside it.
        File zip = new File(internal, "bundle.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("bundle/a.txt"));
            out.write("a".getBytes());
            out.putNextEntry(new ZipEntry("bundle/b.txt"));
            out.write("b".getBytes());
        }
        // The target is the canonical form of the storage folder. Progress and completion arrive
        // through the listener, and the 300 ms looper run that follows gives them time to print.
        Decompress.Unzip(zip.getPath(), new File(internal).getCanonicalPath(), new UnzipListener() {
            @Override public void onProgressUpdated(float progress) { System.out.println("onProgressUpdated " + progress); }
            @Override public void onComplete() { System.out.println("onComplete"); }
            @Override public void onFailure(String message) { System.out.println("onFailure " + message); }
        });
        runMainLooper(300);
        // isActive is read from the shared LifecycleObserver instance after the activity has been
        // set up.
        System.out.println("app active: " + LifecycleObserver.getInstance().isActive);

        ANRReporterNR anr = new ANRReporterNR();
        anr.Start();
        // Asks for a 3500 ms simulated block. The 100 ms looper run and Stop follow, and any
        // report it produced appears among the New Relic events printed below.
        anr.SimulateANR(3500);
        runMainLooper(100);
        anr.Stop();
        for (NewRelic.CustomEvent event : NewRelic.recordedEvents) {
            System.out.println("to New Relic: " + event.eventType + " " + event.attributes.get("description"));
        }
        for (UnityPlayer.Message message : UnityPlayer.sentMessages) {
            // Prints only the first line of each message. The regex splits on a literal backslash
            // followed by n, the two-character sequence, not on a real newline.
            System.out.println("to Unity: " + message.gameObject + "." + message.method + " " + message.message.split("\\\\n")[0]);
        }
    }
}
