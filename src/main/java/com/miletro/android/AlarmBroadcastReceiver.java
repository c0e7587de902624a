/*
 * Receives the scheduled alarm broadcast, rebuilds the notification id and user-data bundle from
 * its extras, and passes them to NotificationsApi to post a local notification.
 */
package com.miletro.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miletro.android.compat.CompatBundle;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Get the info of the notification.
        int notifID = intent.getIntExtra("_CT_ID", 1);
        CompatBundle userData = new CompatBundle(intent.getBundleExtra("_CT_USER_DATA"));
        NotificationsApi.postLocalNotification(context, notifID, userData);
    }
}
