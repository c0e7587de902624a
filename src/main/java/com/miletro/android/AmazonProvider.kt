/*
 * Checks whether ADM can be used and, when constructed, either reports a stored id or starts
 * registration. The constructor uses the ADM class directly, so callers should check isAvailable
 * first.
 */
package com.miletro.android

import android.content.Context
import android.os.Build
import com.amazon.device.messaging.ADM

/**
 * Registers with Amazon Device Messaging. A stored registration id is reported at once; otherwise
 * ADM registers and its result reaches NotificationsApi through AdmJobService or AdmIntentService.
 */
class AmazonProvider(context: Context) {

    companion object {
        private const val TAG = "AmazonProvider"

        /** ADM is only on Amazon devices, and only where its library is present. */
        @JvmStatic
        fun isAvailable(): Boolean {
            return try {
                // Class.forName throws first when the library is absent, so the manufacturer is
                // compared only once ADM exists.
                Class.forName("com.amazon.device.messaging.ADM")
                Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            } catch (e: ClassNotFoundException) {
                false
            }
        }
    }

    init {
        val adm = ADM(context)
        val registrationId = adm.registrationId
        // A null id means none is stored; startRegister answers later through the ADM handlers,
        // not here.
        if (registrationId == null) {
            Logger().debug(TAG, "No registration id - registering with ADM")
            adm.startRegister()
        } else {
            NotificationsApi.onRegistered(PushNotificationsProvider.ADM, registrationId)
        }
    }
}
