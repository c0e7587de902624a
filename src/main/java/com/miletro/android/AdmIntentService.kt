/*
 * Turns Amazon Device Messaging callbacks into NotificationsApi calls tagged with the ADM
 * provider. A successful registration passes the new id on. Unregistration and registration errors
 * both count as a failed registration, with text that names the id or error, or a placeholder when
 * it is null.
 */
package com.miletro.android

import android.content.Intent
import androidx.work.Data
import com.amazon.device.messaging.ADMMessageHandlerBase

/**
 * ADM handler for devices whose ADM library has no job handler; forwards registration results and
 * messages to NotificationsApi as AdmJobService does.
 */
class AdmIntentService : ADMMessageHandlerBase("AdmIntentService") {

    override fun onRegistered(newRegistrationId: String) {
        NotificationsApi.onRegistered(PushNotificationsProvider.ADM, newRegistrationId)
    }

    override fun onUnregistered(registrationId: String?) {
        NotificationsApi.onFailedToRegister(
            PushNotificationsProvider.ADM,
            "ADM has unregistered the app: registrationId: " + (registrationId ?: "Unknown Registration Id"),
        )
    }

    override fun onRegistrationError(errorId: String?) {
        NotificationsApi.onFailedToRegister(PushNotificationsProvider.ADM, "Unable to register ADM ID: error " + (errorId ?: "Unknown Error Id"))
    }

    override fun onMessage(intent: Intent?) {
        // An intent without extras returns before anything is built.
        val bundle = intent?.extras ?: return
        val builder = Data.Builder()
        for (key in bundle.keySet()) {
            // Every extra is read as a string, so an extra of any other type is stored as a null
            // value.
            builder.putString(key, bundle.getString(key))
        }
        val data = builder.build()
        // Data without the request uid key is never posted, even when other extras are present.
        if (data.keyValueMap.isNotEmpty() && data.getString(Constants.JSON_APP_REQUEST_UID_KEY) != null) {
            NotificationsApi.postPushNotification(applicationContext, data)
        }
    }
}
