/*
 * Receives Firebase Cloud Messaging callbacks. It copies each incoming data payload into a
 * CompatBundle and posts it as a push notification, and it forwards each new token to
 * GooglePlayProvider for registration.
 */
package com.miletro.android;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.miletro.android.compat.CompatBundle;

import java.util.Map;

public class FcmListener extends FirebaseMessagingService {

    private final String TAG = "FcmListener";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        CompatBundle datapayload = new CompatBundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()){
            datapayload.putString(entry.getKey(), entry.getValue());
        }
        // Only payloads that carry an app_request_uid key are posted; messages with empty data, or
        // without that key, are dropped.
        if (datapayload != null && !datapayload.isEmpty() && datapayload.get("app_request_uid") != null) {
            NotificationsApi.postPushNotification(getApplicationContext(), datapayload);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Received new push token=" + token);
        GooglePlayProvider.Companion.registerNewToken(getApplicationContext(), token);
    }
}
