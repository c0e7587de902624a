/*
 * Collects device diagnostics from Android system services and libraries: total RAM, GPU vendor
 * and renderer, Google Play services and WebView package versions, SoC and ARM variant info, media
 * performance class, power-save state and past process exit reasons. Most methods are one-shot
 * queries that keep no state between calls. Two pieces of state are shared. The GlesProvider runs
 * the GPU query as a coroutine that cleanup cancels. The power-save receiver is stored by the
 * register call and read back by the unregister call, so register must come first.
 */
package com.miletro.android.diagnostics

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.performance.DevicePerformance
import androidx.webkit.WebViewCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.miletro.android.diagnostics.utils.Log
import com.miletro.android.diagnostics.utils.getSystemProperty

internal class Diagnostics {

    /**
     * Set by registerOnPowerSaveModeChangedReceiver and passed to unregisterReceiver later; only
     * the most recently registered receiver is kept.
     */
    private var powerSaveModeChangedBroadcastReceiver: PowerSaveModeChangedBroadcastReceiver? = null
    /**
     * One provider for the life of this object, so cleanup can cancel the job started by
     * getGpuVendorAndRenderer.
     */
    private val glesProvider = GlesProvider()

    fun getTotalRam(context: Context): Long {
        Log.d(::getTotalRam.name)
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills the passed MemoryInfo in place; totalMem is the total memory in
        // bytes that the kernel can reach.
        am.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem
    }

    fun cleanup() {
        // Cancels the GPU query coroutine if it has not yet run, so its callback is then never
        // delivered.
        glesProvider.cleanup()
    }

    fun getGpuVendorAndRenderer(context: Context, callback: GpuInfoCallback) {
        Log.d(::getGpuVendorAndRenderer.name)
        // The result is not returned; it arrives later through the callback on the main
        // dispatcher.
        glesProvider.getGPUInfoAsync(
            context,
        ) { gpuInfo -> callback.onGpuInfo(gpuInfo) }
    }

    @SuppressLint("PackageManagerGetSignatures")
     fun getGooglePlayServicesInfo(context: Context): GooglePlayServicesInfo {
        Log.d(::getGooglePlayServicesInfo.name)
        try {
            // The package lookup only runs when GoogleApiAvailability reports SUCCESS; any other
            // result gives installed = false with default version fields.
            return if (isGooglePlayServicesAvailable(context)) {
                context.packageManager.getPackageInfo("com.google.android.gms", 0).let {
                    GooglePlayServicesInfo(
                        installed = true,
                        versionCode = it.compatVersionCode(),
                        versionName = it.versionName
                    )
                }
            } else {
                GooglePlayServicesInfo(installed = false)
            }
        } catch (ex: PackageManager.NameNotFoundException) {
            // A missing package is reported as not installed instead of throwing to the caller.
            ex.message?.run { Log.e(this) }
            return GooglePlayServicesInfo(installed = false)
        }
    }

    @Suppress("DEPRECATION")

     fun getWebViewPackageDetails(context: Context): WebPackageInfo {
        Log.d(::getWebViewPackageDetails.name)
        // A null package, meaning no WebView provider, falls through to installed = false.
        WebViewCompat.getCurrentWebViewPackage(context)?.let {
            return WebPackageInfo(
                installed = true,
                versionCode = it.compatVersionCode(),
                packageName = it.packageName
            )
        }
        return WebPackageInfo(installed = false)
    }

    fun setLogLevel(level: Int) {
        Log.d(::setLogLevel.name)
        Log.setLevel(level = level)
    }

    @RequiresApi(Build.VERSION_CODES.R)

    fun getMediaPerformanceClass(context: Context): Int {
        Log.d(::getMediaPerformanceClass.name)
        // The caller must check the API level, because only the annotation enforces R here.
        return DevicePerformance.create(context).mediaPerformanceClass
    }

    @SuppressLint("NewApi")

    fun getChipInfo(): ChipInfo {
        Log.d(::getChipInfo.name)
        // SOC_MANUFACTURER and SOC_MODEL exist only from API 31 (S); older devices get "unknown"
        // for both, but ARM variants are read in both branches.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ChipInfo(
                Build.SOC_MANUFACTURER,
                Build.SOC_MODEL,
                armVariants =
                getArmVariants()
            )
        } else {
            ChipInfo("unknown", "unknown", armVariants = getArmVariants())
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)

    fun isPowerSaveMode(context: Context): Boolean {
        Log.d(::isPowerSaveMode.name)
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }

    @Suppress("UNCHECKED_CAST")

    fun getHistoricalProcessExitReasons(context : Context, packageName: String? = null, pid: Int = 0, maxNum: Int = 0): List<ApplicationExitInfo> {
        // ApplicationExitInfo history exists only from API R, so older devices get an empty list;
        // the defaults pid 0 and maxNum 0 are passed unchanged to the platform call.
        if (Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
            return emptyList()
        }
        val activityManager = ContextCompat.getSystemService(
            context,
            ActivityManager::class.java
        )
        // A null ActivityManager also yields an empty list.
        return activityManager?.getHistoricalProcessExitReasons( packageName, pid, maxNum) ?: emptyList()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)

    fun registerOnPowerSaveModeChangedReceiver(
        context: Context,
        onPowerSaveModeChangedListener: OnPowerSaveModeChangedListener
    ) {
        Log.d(::registerOnPowerSaveModeChangedReceiver.name)
        powerSaveModeChangedBroadcastReceiver = PowerSaveModeChangedBroadcastReceiver {
            // The state is re-read from PowerManager on each broadcast instead of being taken from
            // the intent.
            val isPowerSaveMode = isPowerSaveMode(context)
            Log.d("onPowerSaveModeChanged $isPowerSaveMode")
            onPowerSaveModeChangedListener.onPowerSaveModeChanged(isPowerSaveMode)
        }
        // unregisterOnPowerSaveModeChangedReceiver must be given this same context to remove the
        // receiver.
        context.registerReceiver(
            powerSaveModeChangedBroadcastReceiver,
            IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        )
    }
    fun unregisterOnPowerSaveModeChangedReceiver(context: Context) {
        Log.d(::unregisterOnPowerSaveModeChangedReceiver.name)
        context.unregisterReceiver(powerSaveModeChangedBroadcastReceiver)
    }

    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // Only SUCCESS counts as available; results such as an update being required count as
        // unavailable.
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    private fun PackageInfo.compatVersionCode(): Long {
        // From API 28 (P), longVersionCode holds the full 64-bit code; earlier devices only have
        // the int versionCode, which is widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            this.versionCode.toLong()
        }
    }

    private fun getArmVariants(): ArmVariants {
        val runtime = Runtime.getRuntime()
        // Both the 32-bit and 64-bit ARM ISA variant properties are read, each with "unknown"
        // passed as the fallback value.
        return ArmVariants(
            armv7 = runtime.getSystemProperty("dalvik.vm.isa.arm.variant", "unknown"),
            armv8 = runtime.getSystemProperty("dalvik.vm.isa.arm64.variant", "unknown")
        )
    }
}
