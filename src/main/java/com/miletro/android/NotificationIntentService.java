/*
 * Handles a notification intent on the IntentService worker thread: it passes the intent to
 * NotificationsApi.processIntent, then starts the package's launcher activity in a new task.
 */
package com.miletro.android;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

/**
 * An {@link android.app.IntentService} subclass that processes a notification intent
 * and then opens the main activity.
 */
public class NotificationIntentService extends IntentService {

    private static final String TAG = "NotificationIntentService";

    public NotificationIntentService() {
        super("NotificationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent launchIntent = new Intent(this, getMainActivityClass());
        // A new task is required because the activity is started from a service rather than from
        // an activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationsApi.processIntent(intent);
        this.startActivity(launchIntent);
    }

    /**
     * Resolves the launcher activity class from the package manager's launch intent. On any
     * failure, including a package with no launch intent, it logs and returns null.
     */
    private Class<?> getMainActivityClass() {
        String packageName = this.getPackageName();
        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(packageName);
        Class aClass = null;
        try {
            aClass = Class.forName(launchIntent.getComponent().getClassName());
        } catch (Exception e) {
            Log.e(TAG, "Unable to find Main Activity Class");
        }
        return aClass;
    }
}
