/*
 * Static lookups of app and device details: the package name, plus version name and code from the
 * PackageManager, build manufacturer and model, and the system locale. Methods that use a context
 * get it from UnityContext.getApplicationContext, so they need a current Unity activity.
 */
package com.miletro.android.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class Utilities {

    public static String getPackageName(){
        Context context = UnityContext.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        return packageName;
    }
    public static String getVersionName(){
        Context context = UnityContext.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String versionName;
        try {
            // A failed package lookup yields the text "not available" instead of an exception.
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "not available";
            e.printStackTrace();
        }
        return versionName;
    }
    public static int getVersionBuild(){
        Context context = UnityContext.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        int versionBuild;
        try {
            // A failed package lookup yields -1 here, mirroring the text fallback in
            // getVersionName.
            versionBuild = packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionBuild = -1;
            e.printStackTrace();
        }
        return versionBuild;
    }
    public static String getBuildManufacturer(){
        Log.i("Unity_Utilities", "getBuildManufacturer" + Build.MANUFACTURER);
        return Build.MANUFACTURER;
    }
    public static String getBuildModel(){
        Log.i("Unity_Utilities", "getBuildModel" + Build.MODEL);
        return Build.MODEL;
    }
    public static String getLocale() {
        Context context = UnityContext.getApplicationContext();
        Locale locale = null;
        // From API 24 the configuration holds a locale list, whose first entry is the top
        // preference. Both branches read Resources.getSystem(), the system-wide configuration, not
        // the app context's resources.
        if ((Build.VERSION.SDK_INT >= 24)) {
            Resources resources = context.getResources();
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            Resources resources = context.getResources();
            locale = Resources.getSystem().getConfiguration().locale;
        }
        // Locale.toString gives forms such as "en_US".
        return locale.toString();
    }

}
