/*
 * Schedules and cancels local notifications through the Android JobScheduler on API 21 and above,
 * and does nothing on older versions. Scheduling builds a job keyed by the notification id, which
 * JobSchedulerService runs with the notification data in its extras, and records the id in
 * ScheduledNotificationsStore. Cancelling removes the job, any posted notification and the stored
 * id.
 */
package com.miletro.android;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.miletro.android.compat.CompatBundle;

import java.util.Map;

public class JobSchedulerNotificationScheduler implements INotificationScheduler {
    /**
     * Maximum lag in milliseconds allowed after the requested delay
     */
    private static final long MaximumLag = 2000;

    final static String TAG = "JobScheduler";
    public JobSchedulerNotificationScheduler() {
    }

    /**
     * @return This always returns false
     */
    public boolean initialize() {
        return false;
    }

    public void cancelLocalNotification(Context context, int id) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // The job id equals the notification id, so cancelling by id removes the job that was
            // scheduled for it.
            scheduler.cancel(id);
            ScheduledNotificationsStore.deleteStoredNotificationId(context, id);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(id);
            Log.d(TAG, "Notification canceled id=" + id );

        }
    }


    public  void scheduleLocalNotification(Context context, int delay, String channelId, String title, String text,
                                           int id, Map<String,String> notificationKey, String targetPush, boolean  persist) {

        // JobScheduler is only available for 5.0 and above
        if (android.os.Build.VERSION.SDK_INT >= 21) {

            ComponentName serviceComponent = new ComponentName(context, JobSchedulerService.class);
            // Using the notification id as the job id means that scheduling again with the same id
            // replaces the pending job.
            JobInfo.Builder builder = new JobInfo.Builder(id, serviceComponent);

            CompatBundle extras = NotificationUtils.bundleNotificationData(
                    notificationKey,
                    channelId,
                    title, text,
                    targetPush);

            long delayInMillis = delay * 1000L;
            if (persist) {
                // A persisted job survives a device reboot, and the app must hold the
                // RECEIVE_BOOT_COMPLETED permission for this.
                builder.setPersisted(true);
            }

            builder.setMinimumLatency(delayInMillis);
            // The deadline lets the job run at most 2000 ms late; for example, a 10 s delay gives
            // a window of 10000 to 12000 ms.
            builder.setOverrideDeadline(delayInMillis + MaximumLag);
            builder.setExtras(extras.getPersistableBundle());

            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());

            ScheduledNotificationsStore.storeNotificationId(context, id);
        }
    }

}
