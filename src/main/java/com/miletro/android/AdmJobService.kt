/*
 * Handles Amazon Device Messaging callbacks delivered through the job-based handler, which
 * AdmBroadcastReceiver registers on Android O and later when the device supports it. A successful
 * registration forwards the new id to NotificationsApi as an ADM token. Unregistration and
 * registration errors are both reported to it as failures with a readable message. Incoming
 * messages have their intent extras converted to WorkManager Data and are posted as push
 * notifications.
 */
package com.miletro.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Data
import com.amazon.device.messaging.ADMMessageHandlerJobBase

class AdmJobService : ADMMessageHandlerJobBase() {

    override fun onRegistered(context: Context, newRegistrationId: String) {
        NotificationsApi.onRegistered(PushNotificationsProvider.ADM, newRegistrationId)
    }

    override fun onUnregistered(context: Context, registrationId: String?) {
        NotificationsApi.onFailedToRegister(
            PushNotificationsProvider.ADM,
            "ADM has unregistered the app: registrationId: " + (if (registrationId == null) "Unknown Registration Id" else registrationId),
        )
    }

    override fun onRegistrationError(context: Context, errorId: String?) {
        NotificationsApi.onFailedToRegister(
            PushNotificationsProvider.ADM,
            "Unable to register ADM ID: error " + if (errorId == null) "Unknown Error Id" else errorId,
        )
    }

    override fun onMessage(context: Context?, intent: Intent?) {
        // Without a context nothing can be posted, so the message is dropped.
        if (context == null) {
            return
        }
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                val data = bundle.toData()
                // Only non-empty payloads carrying app_request_uid are posted. For example, extras
                // {app_request_uid: "a1", title: "Hi"} are posted, while {title: "Hi"} is silently
                // ignored.
                if (data?.keyValueMap?.isEmpty() == false && data.getString(Constants.JSON_APP_REQUEST_UID_KEY) != null) {
                    NotificationsApi.postPushNotification(context, data)
                }
            }
        }
    }

    private fun Bundle.toData(): Data {
        val dataBuilder = Data.Builder()
        for (key in keySet()) {
            // getString yields null for extras that are not Strings, so only String values survive
            // the conversion.
            dataBuilder.putString(key, getString(key))
        }
        return dataBuilder.build()
    }
}
