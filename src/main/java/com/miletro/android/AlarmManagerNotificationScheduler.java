package com.miletro.android;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.miletro.android.compat.CompatBundle;

import java.util.Map;

/**
 * Schedules notifications with AlarmManager; each id owns one broadcast PendingIntent, so reusing
 * an id replaces the earlier alarm.
 */
public class AlarmManagerNotificationScheduler implements INotificationScheduler {
    final static String TAG = "AlarmManager";

    public AlarmManagerNotificationScheduler() {
    }

    /**
     * Returns true.
     * An alarm manager, if present, can always be initialized.
     */
    public boolean initialize() {
        return true;
    }

    /**
     * Cancels the scheduled notification with the given id
     * @param id the unique id
     */
    public void cancelLocalNotification(Context context, int id) {
        // The request code and intent must match the scheduled one for the cancel to hit it;
        // extras do not take part in that match, so null data is enough.
        PendingIntent intent = buildPendingIntentForScheduledNotification(context, id, null);

        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(intent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Also removes a notification already posted under the same id, not only the pending
        // alarm.
        notificationManager.cancel(id);
        ScheduledNotificationsStore.deleteStoredNotificationId(context, id);
        Log.d(TAG, "Notification canceled id=" + id );

    }

    /**
     * Schedules a local notification to be posted after the given amount of seconds
     *
     * @param id the unique id
     * @param delay delay in seconds
     * @param title the notification title
     * @param text the notification text
     * @param notificationKey pairs of keys/values from the notification payload
     * @param scheduleOnBoot true to store the notification so it can be restored later
     */
    public void scheduleLocalNotification(Context context, int delay, String channelId, String title, String text, int id,
                                    Map<String,String> notificationKey, String targetPush, boolean scheduleOnBoot) {
        //use the application context to prevent a memory leak
        context = context.getApplicationContext();

        CompatBundle notificationMessageExtras = NotificationUtils.bundleNotificationData(notificationKey,
                channelId, title, text, targetPush);

        PendingIntent intent = buildPendingIntentForScheduledNotification(context, id, notificationMessageExtras);


        // Elapsed realtime counts through sleep and ignores wall clock changes, but resets on
        // reboot, which is why stored notifications exist for restoring.
        long triggerTime = SystemClock.elapsedRealtime();
        // The long literal keeps the product from overflowing int; 3000000 seconds gives
        // 3000000000 ms.
        triggerTime += delay * 1000L;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Plain set lets the system batch or defer delivery, so the trigger time is not exact.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, triggerTime, intent);

        Log.d(TAG, "Notification scheduled id=" + Integer.toString(id) + " in " + Integer.toString(delay) + " seconds");

        if (scheduleOnBoot) {
            // Only the delay is persisted, not the absolute trigger time.
            String serializedNotificationInfo = NotificationUtils.buildPersistentNotificationJson(delay, notificationMessageExtras);
            ScheduledNotificationsStore.storeScheduledNotification(context, id, serializedNotificationInfo);
        } else {
            ScheduledNotificationsStore.storeNotificationId(context, id);
        }
    }

    /**
     * FLAG_CANCEL_CURRENT drops any existing intent for this id so new extras are never ignored in
     * favour of stale ones.
     */
    private PendingIntent buildPendingIntentForScheduledNotification(Context context, int id, CompatBundle userData) {
        Intent notifyIntent = new Intent(context, AlarmBroadcastReceiver.class);
        // Passing ID and User data to intent
        notifyIntent.putExtra("_CT_ID", id);
        if( userData != null )
            notifyIntent.putExtra("_CT_USER_DATA", userData.getBundle());

        // Broadcast intent delivered to our receiver when the alarm fires
        return PendingIntent.getBroadcast(
                context,
                id,
                notifyIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
