package com.miletro.android

import android.os.Build
import com.amazon.device.messaging.ADMMessageReceiver

/**
 * The broadcast receiver class to assist with reception of Messaging Service intents. Implementations of this class
 * will handle notification registrations, as well as received messages.
 */
class AdmBroadcastReceiver : ADMMessageReceiver(AdmIntentService::class.java) {
    companion object {
        private const val TAG = "AdmBroadcastReceiver"
    }

    /**
     * On API 26 and above the job-based handler is registered only if the ADM library on the
     * device has the job base class; otherwise the intent service given to the constructor handles
     * messages.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Probing by name avoids a crash on devices whose ADM library predates the job
                // handler.
                Class.forName("com.amazon.device.messaging.ADMMessageHandlerJobBase")
                registerJobServiceClass(AdmJobService::class.java, 1)
            } catch (e: ClassNotFoundException) {
                Logger().debug(TAG, "This device has not been updated to support new ADM service")
            }
        }
    }
}
