/*
 * Keeps the Firebase push token cached in private SharedPreferences along with the app version
 * code, and reports it to NotificationsApi as the FCM registration. Creating an instance reads the
 * cache asynchronously. If the cache is empty, or was saved under another version code, it asks
 * FirebaseProvider for a token, and the listener passes the result to registerNewToken.
 * registerNewToken can also be called directly with a fresh token: it stores the token when it
 * differs from the usable cached value, then reports it. postPushNotification forwards incoming
 * message data only when it carries one of two marker keys.
 */
package com.miletro.android

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import androidx.work.Data
import com.google.firebase.messaging.RemoteMessage
import com.miletro.android.firebase.FirebaseProvider

/**
 * Provides registration ID retrieval and saving for Firebase push notifications.
 *
 */
class GooglePlayProvider(private val context: Context) {

    companion object {

        private const val TAG = "GooglePlayProvider"

        /**
         * Both keys live in a preferences file named after this class.
         */
        private const val PROPERTY_REG_ID = "registration_id"

        private const val PROPERTY_APP_VERSION = "appVersion"

        /**
         * Returns <code>true</code> if FirebaseProvider is available on this device.
         */
        fun isAvailable(context: Context): Boolean {
            return FirebaseProvider.isAvailable(context)
        }

        fun registerNewToken(context: Context, token: String?) {
            // A null or empty token is logged and dropped, and nothing is stored or reported.
            if (token.isNullOrEmpty()) {
                Log.w(TAG, "Received push token is empty")
                return
            }

            // Because a cache saved under another version code comes back as "", the token is
            // rewritten with the current version even when its text has not changed.
            getRegistrationId(context) { registrationId ->
                if (registrationId != token) {
                    storeRegistrationId(context, token)
                }
                // The token is reported on every call, even when it matches the cache.
                NotificationsApi.onRegistered(PushNotificationsProvider.FCM, token)
            }
        }



        private fun getRegistrationId(context: Context, callback:(String) -> Unit) {
            // The preferences read is handed to launchAsync, and its Pair result goes to the
            // trailing lambda.
            launchAsync({
                val preferences = getPreferences(context)
                Pair(
                    preferences.getString(PROPERTY_REG_ID, ""),
                    preferences.getInt(PROPERTY_APP_VERSION, Int.MIN_VALUE))
            }) { prefs ->
                val registrationId = prefs.first
                if (registrationId.isNullOrEmpty()) {
                    callback("")
                    return@launchAsync
                }
                // Check if app was updated; if so, treat the registration ID as missing.
                val registeredVersion = prefs.second
                val currentVersion = getAppVersion(context)
                // For example, a token saved under version 41 while the app is now 42 gives "",
                // and the caller fetches or stores the token again.
                if (registeredVersion != currentVersion) {
                    callback("")
                } else {
                    callback(registrationId)
                }
            }
        }

        private fun getPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                GooglePlayProvider::class.java.name,
                Context.MODE_PRIVATE)
        }

        /**
         * @return Application's version code from the {@code PackageManager}.
         */
        private fun getAppVersion(context: Context): Int {
            try {
                val packageInfo = context.packageManager
                    .getPackageInfo(context.packageName, 0)
                return packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package becomes an unchecked exception; from getRegistrationId it is
                // thrown inside the result callback.
                throw RuntimeException("Could not get package name: $e")
            }

        }

        /**
         * Stores the registration ID and the app versionCode in the application's
         * shared preferences.
         */
        private fun storeRegistrationId(context: Context, regId: String) {
            // The version is read on the caller's side, before the asynchronous write.
            val version = getAppVersion(context)
            launchAsync {
                getPreferences(context).edit()
                    .putString(PROPERTY_REG_ID, regId)
                    .putInt(PROPERTY_APP_VERSION, version)
                    .apply()
            }
        }

        fun postPushNotification(context: Context, message: RemoteMessage) {
            val data = toData(message.data)
            val itbl = data.getString("itbl")
            val map = data.keyValueMap
            // Only non-empty data that holds "app_request_uid" or "itbl" is forwarded; any other
            // message is dropped.
            if (map.isNotEmpty() && (data.getString("app_request_uid") != null || itbl != null)) {
                NotificationsApi.postPushNotification(context.applicationContext, data)
            }
        }

        /**
         * Copies each string pair into WorkManager Data, whose build() throws if the result is
         * over the Data size limit.
         */
        private fun toData(map: Map<String, String>): Data {
            val builder = Data.Builder()
            for ((key, value) in map) {
                builder.putString(key, value)
            }
            return builder.build()
        }
    }



    /**
     * This is declared before init, so it already exists when init may call registerForPushToken.
     */
    private val firebaseProvider = FirebaseProvider(context)

    init {
        // Use the persisted registration ID, or request a new push token if there is none.
        getRegistrationId(context) { registrationId ->
            if (registrationId.isEmpty()) {
                Log.d(TAG, "No registration id - requesting from Firebase Instance Id")
                registerForPushToken()
            } else {
                Log.d(TAG, "Using persisted registration id")
                NotificationsApi.onRegistered(PushNotificationsProvider.FCM, registrationId)
            }
        }
    }

    private fun registerForPushToken() {
        // The listener is set before getPushToken is called.
        firebaseProvider.setOnPushTokenReceivedListener { response ->
            Log.d(TAG, "Firebase registration id retrieval complete")
            val registrationId = response.value
            // An empty value means the request failed: the error is logged, and nothing is stored
            // or retried here.
            if (registrationId.isEmpty()) {
                Log.w(TAG, response.error)
                return@setOnPushTokenReceivedListener
            }
            // registerNewToken reads the cache again, finds it empty or stale, then stores and
            // reports the token.
            registerNewToken(context, registrationId)
        }
        firebaseProvider.getPushToken()
    }
}
