/*
 * Static helpers that report the app's own process UID, how many running processes share that UID,
 * and the app's data directory.
 */
package com.miletro.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Binder;

import java.util.List;

public class ApplicationInfoUtils {
    public static int GetAppUID(){
        // Outside a Binder transaction this returns the calling process's own UID, which is what
        // the process count compares against.
        return Binder.getCallingUid();
    }

    public static int getNumberOfProcessesWithSameUID(Activity pActivity)
    {
        ActivityManager manager =  (ActivityManager) pActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
        int pidsOfSameApp = 0;
        // A null process list is reported as zero processes.
        if (list == null) return 0;
        final int appUIDs = GetAppUID();
        for (ActivityManager.RunningAppProcessInfo procInfo : list) {

            if (procInfo.uid == appUIDs) {
                pidsOfSameApp++;
            }
        }
        return pidsOfSameApp;
    }

    public static String getAppDataPath(Activity pActivity) {
        String dataDir = "";
        try {
            dataDir = pActivity.getPackageManager().getPackageInfo(pActivity.getPackageName(), 0).applicationInfo.dataDir;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return dataDir;
    }
}
