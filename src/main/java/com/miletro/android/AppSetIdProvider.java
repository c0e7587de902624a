/*
 * Fetches the Google Play Services app set ID and reports it through an AppSetIdCallback. It first
 * checks the installed Play Services version code through the package manager of Unity's current
 * activity. If Play Services is too old or absent, the callback is told at once that the ID is not
 * supported. Otherwise the asynchronous Task from the AppSet client later delivers either the ID
 * with its scope or the unsupported notice.
 */
package com.miletro.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayer;

public class AppSetIdProvider {
    /**
     * The minimum version code of Google Play Services accepted for the app set API.
     */
    private static final int MIN_PLAY_SERVICES_VERSION_CODE = 9000;
    private static final String TAG = "AppSetIdProvider";

    private static boolean isGooglePlaySupportingAppSetId() {
        Activity activity = UnityPlayer.currentActivity;
        try {
            // If Play Services is not installed this throws NameNotFoundException, and the method
            // returns false.
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return PackageInfoCompat.getLongVersionCode(info) >= MIN_PLAY_SERVICES_VERSION_CODE;
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "This Google Play Services version doesn't support AppSetId: " + e);
        }
        return false;
    }

    public static void getAppSetId(AppSetIdCallback appSetIdGetCallback) {

        if (isGooglePlaySupportingAppSetId()) {
            Activity activity = UnityPlayer.currentActivity;
            Context context = activity.getApplicationContext();

            AppSetIdClient client = AppSet.getClient(context);
            Task<AppSetIdInfo> task = client.getAppSetIdInfo();

            // On failure the caller is told the app set ID is not available.
            task.addOnFailureListener((e) -> {
                Log.w(TAG, "Failed to retrieve AppSetID: " + e);
                appSetIdGetCallback.onAppSetIdNotSupported();
            });
            // Listeners registered without an executor run on the main thread, so the callback may
            // be invoked after getAppSetId has already returned.
            task.addOnSuccessListener((info) -> {

                String appSetId = info.getId();
                int appSetIdScope = info.getScope();
                Log.w(TAG, "Info retrieved AppSetID: " + appSetId + " scope: " + appSetIdScope);
                appSetIdGetCallback.onAppSetIdRetrieved(appSetId, appSetIdScope);
            });
        }
        else {
            appSetIdGetCallback.onAppSetIdNotSupported();
        }
    }
}
