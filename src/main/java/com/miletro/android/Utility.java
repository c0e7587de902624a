/*
 * Static helpers that work through the Unity player's current activity: they read shared
 * preferences, build device identifiers by hashing hardware and system values into UUIDs, and set
 * up crash tooling. getSecondUniqueDeviceID and getThirdUniqueDeviceId combine getUniqueDeviceID,
 * getAndroidId and getTelephonyId, so their results change when any of those inputs change. When
 * no activity is available, lookups return "" or "n/a" instead of throwing, and those fallbacks
 * are hashed just like real values.
 */
package com.miletro.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.UUID;

public class Utility
{
	public static final String LOG_TAG = "PM_UTILITY";

	public static final String ARMV7_ABI = "armeabi-v7a";
	public static final String x86_ABI = "x86";

	/**
	 * Returns "" when there is no activity or the read throws, but null when the key is absent,
	 * because null is the default passed to getString.
	 */
	public static String GetSharedPreferences(String prefName, String key) {
		Activity activity = UnityPlayer.currentActivity;

		if(activity == null) {
			Log.d(LOG_TAG, "GetSharedPreferences -> Current activity is null");
			return "";
		}

		try {
			SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
			return prefs.getString(key, null);
		} catch(Throwable th) {
			Log.d(LOG_TAG, "GetSharedPreferences -> Error occurred accessing shared preferences "+th.toString());
		}

		return "";
	}

	public static String getUniqueDeviceID()
	{
		// "35" followed by the last digit of the length of seven build fields; for example, a
		// BRAND of "google" (length 6) adds 6, and an 11-character MODEL adds 1. The CPU ABI is
		// remapped first, so every arm variant counts as "armeabi-v7a" (11, giving 1) and every
		// x86 variant as "x86" (3).
		String m_szDevIDShort = "35" + (Build.BOARD.length() % 10)+ (Build.BRAND.length() % 10) + (reMapCpuAbi(Build.CPU_ABI).length() % 10)
				+ (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
				+ (Build.PRODUCT.length() % 10);
		String uniqueDeviceId;
		try
		{
			// SERIAL is read by reflection, so a missing field, a null value or any other
			// exception falls through to the catch below.
			String serial = android.os.Build.class.getField("SERIAL").get(null).toString();

			// The digit string's int hash becomes the high 64 bits and the serial's hash the low
			// 64 bits, each sign-extended to long.
			uniqueDeviceId= new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
		}
		catch (Exception exception)
		{
			// fixed fallback in place of the serial's hash
			uniqueDeviceId= new UUID(m_szDevIDShort.hashCode(), -905839116).toString();
		}
		//Return the unique ID
		return uniqueDeviceId ;
	}

	/**
	 * The arm test runs first, so a value containing both substrings maps to armeabi-v7a; anything
	 * else is returned unchanged.
	 */
	private static String reMapCpuAbi(String cpuAbi){
		if (cpuAbi.contains("arm")){
			return ARMV7_ABI;
		}
		if (cpuAbi.contains("x86")){
			return x86_ABI;
		}
		return cpuAbi;
	}

	public static String getSecondUniqueDeviceID()
	{
		String uniqueId = getUniqueDeviceID();
		String telephonyStr = getTelephonyId();
		String androidId = getAndroidId();

		// Telephony and Android IDs are hashed into an intermediate UUID, whose hash is then
		// paired with the first ID's hash, so the result depends on all three sources.
		String secondId = new UUID(telephonyStr.hashCode(), androidId.hashCode()).toString();

		return new UUID(uniqueId.hashCode(), secondId.hashCode()).toString();
	}

	public static String getThirdUniqueDeviceId()
	{
		return new UUID(getAndroidId().hashCode(), getUniqueDeviceID().hashCode()).toString();
	}

    public static String getTelephonyId() {
		Activity activity = UnityPlayer.currentActivity;

		if(activity == null) {
			return "n/a";
		}

        String deviceId = "";

		try {
			TelephonyManager tMgr =(TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId can throw when the phone-state permission is missing; the catch leaves
			// deviceId as "", so this method never returns null.
			deviceId = tMgr != null ? tMgr.getDeviceId() : "";
		} catch(Throwable th) {
			Log.w(LOG_TAG, "Unable to retrieve telephony id due to exception: "+th.toString());
		}

        return deviceId != null ? deviceId : "";
    }

    public static String getAndroidId() {
		Activity activity = UnityPlayer.currentActivity;

		if(activity == null) {
			return "n/a";
		}

		String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId != null ? androidId : "";
    }

    public static String getMacAddress() {
		Activity activity = UnityPlayer.currentActivity;

		if(activity == null) {
			return "n/a";
		}

		WifiManager manager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();
		String address = info.getMacAddress();
		return address != null ? address : "";
    }

	/**
	 * Only builds and starts an ExceptionTask with the message and thread flag; when and where the
	 * exception is raised is decided by that task.
	 */
	public static void throwNativeException(final String message, final boolean onMainThread) {
		Log.d(LOG_TAG, "Scheduling native exception after delay");

		ExceptionTask task = new ExceptionTask(message, onMainThread);
		task.execute();
	}

	public static void attachUncaughtExceptionHandler() {
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// The instanceof check makes repeated calls harmless: the handler is wrapped only once,
		// and the previous default, possibly null, is passed into the wrapper.
		if(!(handler instanceof PMUncaughtExceptionHandler)) {
			Log.d(LOG_TAG, "Replacing default uncaught exception handler "+handler);
			Thread.setDefaultUncaughtExceptionHandler(
					new PMUncaughtExceptionHandler(handler));
		} else {
			Log.d(LOG_TAG, "Already attached PM default uncaught exception handler");
		}
	}
}
