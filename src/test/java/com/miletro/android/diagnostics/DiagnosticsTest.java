/*
 * Drives Diagnostics on a Robolectric device whose memory, exit records, WebView package, media
 * performance class and chip are seeded through shadows, then checks that each getter reads them
 * back. A second test registers a power-save listener, fires the platform broadcast and idles the
 * main looper so delivery happens before the asserts, then unregisters and shows that a later
 * broadcast is not delivered. A third test shows setLogLevel filtering the class's own lines under
 * the "Diagnostics" tag.
 */
package com.miletro.android.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Diagnostics diagnostics = new Diagnostics();

    @Test
    public void reportsTheDevice() {
        ActivityManager am = context.getSystemService(ActivityManager.class);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4,294,967,296 bytes (4 GiB), which getTotalRam must return unchanged.
        memory.totalMem = 4L << 30;
        shadowOf(am).setMemoryInfo(memory);
        shadowOf(am).addApplicationExitInfo(context.getPackageName(), 123, ApplicationExitInfo.REASON_ANR, 0);
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.setLongVersionCode(77);
        ShadowWebView.setCurrentWebViewPackage(webView);
        ShadowBuild.setVersionMediaPerformanceClass(33);
        ShadowBuild.setSystemOnChipManufacturer("Acme");
        ShadowBuild.setSystemOnChipModel("A1");

        assertEquals(4L << 30, diagnostics.getTotalRam(context));
        // No Play services package is installed under Robolectric, so it is reported as not
        // installed.
        assertFalse(diagnostics.getGooglePlayServicesInfo(context).getInstalled());
        assertEquals(new WebPackageInfo(true, 77, "com.android.webview"), diagnostics.getWebViewPackageDetails(context));
        assertEquals(33, diagnostics.getMediaPerformanceClass(context));
        // The ARM variants are not seeded, so both come back as "unknown".
        assertEquals(new ChipInfo("Acme", "A1", new ArmVariants("unknown", "unknown")), diagnostics.getChipInfo());
        // A null package with zero pid and count still returns the one seeded exit record, so
        // these arguments do not filter it out here.
        List<ApplicationExitInfo> exits = diagnostics.getHistoricalProcessExitReasons(context, null, 0, 0);
        assertEquals(1, exits.size());
        assertEquals(ApplicationExitInfo.REASON_ANR, exits.get(0).getReason());

        // With no current WebView package, the details report not installed.
        ShadowWebView.setCurrentWebViewPackage(null);
        assertFalse(diagnostics.getWebViewPackageDetails(context).getInstalled());
    }

    @Test
    public void powerSaveChangesReachTheListenerUntilUnregistered() {
        List<Boolean> modes = new ArrayList<>();
        diagnostics.registerOnPowerSaveModeChangedReceiver(context, modes::add);
        // The mode is set before the broadcast so that both the listener and isPowerSaveMode see
        // true.
        shadowOf(context.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        context.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(diagnostics.isPowerSaveMode(context));
        assertEquals(List.of(true), modes);

        diagnostics.unregisterOnPowerSaveModeChangedReceiver(context);
        // Power-save mode is still true here, so a delivered broadcast would append a second true;
        // the unchanged list shows the receiver is gone.
        context.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), modes);
    }

    @Test
    public void logLevelDropsDebugLines() {
        diagnostics.setLogLevel(3); // ERROR, in the order DEBUG, INFO, WARN, ERROR, FATAL, NONE
        // Clearing first means only lines from the next call are inspected.
        ShadowLog.clear();
        diagnostics.isPowerSaveMode(context);
        assertTrue(ShadowLog.getLogsForTag("Diagnostics").isEmpty());
        diagnostics.setLogLevel(0); // DEBUG
        diagnostics.isPowerSaveMode(context);
        // At DEBUG the first line logged under the tag is the method name.
        assertEquals("isPowerSaveMode", ShadowLog.getLogsForTag("Diagnostics").get(0).msg);
    }
}
