/*
 * Turns incoming push extras and locally supplied notification fields into WorkManager Data, and
 * turns that Data into an Android Notification. buildNotificationDataFromReceivedPush picks a
 * branch by whether the push has an itbl key. Each branch renames title, text, channel and profile
 * into the reserved _CT_ keys that buildNotification later reads back. buildNotification resolves
 * icons and sound from the profile name and wraps a JSON copy of the data into a two-activity
 * PendingIntent. It can also switch to a big-picture style after fetching an image, while the JSON
 * builders serialise the same keys for the handler activity or for scheduled notifications.
 */
package com.miletro.android

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.hasKeyWithValueOfType
import com.miletro.android.compat.CompatBundle
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

internal object NotificationUtils {

    /**
     * Applied to the itbl payload and then to custom_data, both written into the same user-data
     * JSONObject, when a push carries itbl.
     */
    private val iterableJsonMapper = IterableJsonMapper()

    /**
     * Writes the display fields under the reserved _CT_ keys, then copies every userData entry as
     * a string. Because user entries are written last, a userData key equal to a reserved key
     * replaces it, so a "_CT_TITLE" entry overrides title.
     */
    fun notificationData(
        userData: Map<String, String>?,
        channelId: String?,
        title: String?,
        text: String?,
        notificationProfile: String?,
        notificationId: Int
    ): Data {
        val dataBuilder = Data.Builder()
        dataBuilder.putString("_CT_TITLE", title)
        dataBuilder.putString("_CT_TEXT", text)
        dataBuilder.putString("_CT_NOTIFICATION_PROFILE", notificationProfile)
        dataBuilder.putString("_CT_CHANNEL_ID", channelId)
        dataBuilder.putInt("_CT_ID", notificationId)
        if (userData != null) {
            for ((key, value) in userData) {
                dataBuilder.putString(key, value)
            }
        }

        return dataBuilder.build()
    }


    /**
     * Reads back the keys written by notificationData or by the push builders below. A missing
     * channel id becomes the empty string. The id is also the PendingIntent request code, so
     * different ids keep separate intents, and FLAG_UPDATE_CURRENT refreshes the extras for a
     * repeated id.
     */
    fun buildNotification(
        context: Context,
        id: Int,
        notificationData: Data
    ): Notification {
        val title = notificationData.getString("_CT_TITLE")
        val text = notificationData.getString("_CT_TEXT")
        val notificationProfile = notificationData.getString("_CT_NOTIFICATION_PROFILE")
        val channelId = notificationData.getString("_CT_CHANNEL_ID") ?: ""
        val resources = context.resources
        val smallIconId = getNotificationIcon(context, notificationProfile)

        // Zero is the not-found value of getIdentifier, so both stay unset when there is no
        // profile.
        var largeIconId = 0
        var soundId = 0
        if (!notificationProfile.isNullOrEmpty()) {
            largeIconId = context.getResourceIdentifier(notificationProfile + "_large")
            // The sound must be a raw resource named exactly like the profile. For profile "alert"
            // that is res/raw/alert, while the large icon is looked up as "alert_large" in mipmap,
            // then drawable.
            soundId = resources.getIdentifier(notificationProfile, "raw", context.packageName)
        }

        // getActivities puts the last intent on top, so the handler opens over the main activity,
        // and backing out of the handler lands in the app's launcher screen.
        val notificationIntent = Intent(context, getMainActivityClass(context))
        val handlerIntent = Intent(context, NotificationHandlerActivity::class.java)
        // The handler gets a JSON snapshot holding the id, profile, channel and filtered user
        // data, not the raw Data. It is null if building the JSON failed.
        handlerIntent.putExtra("_CT_NOTIFICATION", buildNotificationJson(id, notificationData))

        val contentIntent = PendingIntent.getActivities(
            context,
            id,
            arrayOf(
                notificationIntent,
                handlerIntent
            ),
            getNotificationIntentFlags()
        )

        // The defaults depend on soundId: when a custom sound exists, the system default sound is
        // left out so setSound below is the one used.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIconId)
            .setContentTitle(title)
            .setDefaults(getDefaultNotificationOptions(soundId))
            .setContentText(text)
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))

        // The icon is rescaled to the platform's large-icon size. getDimension returns pixels as a
        // float, which toInt truncates.
        if (!isInvalidResId(largeIconId)) {
            val baseBitmap = BitmapFactory.decodeResource(resources, largeIconId)
            val largeIconHeightPixel = resources.getDimension(android.R.dimen.notification_large_icon_height).toInt()
            val largeIconWidthPixel = resources.getDimension(android.R.dimen.notification_large_icon_width).toInt()
            val resultBitmap = Bitmap.createScaledBitmap(baseBitmap, largeIconWidthPixel, largeIconHeightPixel, false)
            builder.setLargeIcon(resultBitmap)
        }

        if (!isInvalidResId(soundId)) {
            builder.setSound(Uri.parse("android.resource://" + context.packageName + "/raw/" + notificationProfile))
        }

        // URL.content blocks while the image downloads, and only IOException is caught. If
        // decoding yields null, the BigTextStyle set above stays in place.
        if (notificationData.getString("_CT_BIG_PICTURE_URL") != null) {
            val url = notificationData.getString("_CT_BIG_PICTURE_URL")
            if (url != null) {
                try {
                    val inputStream = URL(url).content as InputStream
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        builder.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                                .setBigContentTitle(title)
                                .setSummaryText(text)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return builder.build()
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23 (M), so older versions get FLAG_UPDATE_CURRENT alone.
     */
    private fun getNotificationIntentFlags() =
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT

    /**
     * Loads the class named by the package's launch intent. Returns null when there is no launch
     * intent or the class cannot be loaded, logging the second case.
     */
    fun getMainActivityClass(context: Context): Class<*>? {
        val pm = context.packageManager
        val intent = pm.getLaunchIntentForPackage(context.packageName)
        try {
            if (intent != null && intent.component != null && intent.component!!.className != null) {
                return Class.forName(intent.component!!.className!!)
            }
        } catch (e: Exception) {
            Log.e("TAG", "Unable to find Main Activity Class")
        }
        return null
    }

    /**
     * Tries "<profile>_android5plus", then "<profile>", then "app_icon", each as mipmap then
     * drawable. Returns 0 if none of them exists.
     */
    private fun getNotificationIcon(context: Context, notificationProfile: String?): Int {
        var iconRes = 0
        if (!notificationProfile.isNullOrEmpty()) {
            iconRes = context.getResourceIdentifier(notificationProfile + "_android5plus")
            if (isInvalidResId(iconRes)) {
                iconRes = context.getResourceIdentifier(notificationProfile)
            }
        }
        if (isInvalidResId(iconRes)) {
            iconRes = context.getResourceIdentifier("app_icon")
        }
        return iconRes
    }

    private fun isInvalidResId(resId: Int): Boolean {
        return resId == 0
    }

    // Looks the name up as a mipmap first, then as a drawable
    private fun Context.getResourceIdentifier(name: String) : Int {
        var result = resources.getIdentifier(name, "mipmap", packageName)
        if (isInvalidResId(result)) {
            result = resources.getIdentifier(name, "drawable", packageName)
        }
        return result
    }

    /**
     * Any JSONException from a put makes the whole result null, not a partial object.
     */
    fun buildNotificationJson(id: Int, userData: Data): String? {
        return try {
            JSONObject().apply {
                put("id", id)
                put("notification_profile", userData.getString("_CT_NOTIFICATION_PROFILE"))
                put("channel_id", userData.getString("_CT_CHANNEL_ID"))
                put("user_data", buildUserDataJson(userData))
            }.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An itbl key holding a value of any type selects the first branch; every other Data goes
     * through the filtered copy.
     */
    private fun buildUserDataJson(userData: Data): JSONObject {
        val userDataJson = if (userData.hasKeyWithValueOfType<Any>("itbl")) {
            Log.d("CoreTech-Notifications", "building userData for ITERABLE")
            buildIterableUserData(userData)
        } else {
            Log.d("CoreTech-Notifications", "building userData for BEACON")
            buildBeaconUserData(userData)
        }

        Log.d("CoreTech-Notifications", "built UserDataJson - userDataJson: $userDataJson")
        return userDataJson
    }

    private fun buildIterableUserData(userData: Data): JSONObject {
        val userDataJSON = JSONObject()

        //iterable is going to contain a field holding key:value sent with pushes, so assign them as the bare userData map
        val iterablePushData = userData.getString("itbl")
        // The itbl payload is mapped first and custom_data second into one object, the second call
        // passing false.
        userDataJSON
            .apply { iterableJsonMapper(iterablePushData, this) }
            .apply { iterableJsonMapper(userData.getString("custom_data"), this, false) }

        Log.d("CoreTech-Notifications", "buildIterableUserData - userData: $userData")
        Log.d("CoreTech-Notifications", "buildIterableUserData - result: $userDataJSON")
        return userDataJSON
    }

    /**
     * Copies every entry except title, text, profile and null values, so _CT_CHANNEL_ID, _CT_ID
     * and _CT_BIG_PICTURE_URL stay in. A put that throws drops only that one entry.
     */
    private fun buildBeaconUserData(userData: Data): JSONObject {
        val userDataJSON = JSONObject()

        userData.keyValueMap
            .filter { isValidDataEntry(it) }
            .forEach {
                try {
                    userDataJSON.put(it.key, it.value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        return userDataJSON
    }

    private fun isValidDataEntry(it: Map.Entry<String, Any?>) =
        it.key != "_CT_TITLE"
                && it.key != "_CT_TEXT"
                && it.key != "_CT_NOTIFICATION_PROFILE"
                && it.value != null

    /**
     * trigger_time is an absolute epoch time in milliseconds. With triggerInSeconds 60 and a
     * current time of 1,000,000 it becomes 1,060,000. Multiplying by 1000L keeps the product in
     * Long, so long delays do not overflow Int.
     */
    fun buildPersistentNotificationJson(triggerInSeconds: Int, bundleData: CompatBundle): String? {
        return try {
            JSONObject().apply {
                put("title", bundleData.getString("_CT_TITLE"))
                put("text", bundleData.getString("_CT_TEXT"))
                put("trigger_time", System.currentTimeMillis() + triggerInSeconds * 1000L)
                put("notification_profile", bundleData.getString("_CT_NOTIFICATION_PROFILE"))
                put("channel_id", bundleData.getString("_CT_CHANNEL_ID"))
                put("user_data", bundleData.toJson())
            }.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null for silent pushes that lack a title or text, so callers must not post anything
     * for them.
     */
    fun buildNotificationDataFromReceivedPush(receivedExtras: Data, channelId: String): Data?  {
        return if (receivedExtras.getString("itbl") != null) {
            Log.d("CoreTech-Notifications", "building notification data for ITERABLE")
            buildIterableNotification(receivedExtras, channelId)
        } else {
            Log.d("CoreTech-Notifications", "building notification data for BEACON")
            buildBeaconNotification(receivedExtras, channelId)
        }
    }

    /**
     * Copies all extras, then replaces title, text and notification_profile with reserved keys.
     * bigpic_url is mirrored into _CT_BIG_PICTURE_URL, and the bigpic_url entry itself remains.
     */
    private fun buildBeaconNotification(receivedExtras: Data, channelId: String): Data? {
        val title = receivedExtras.getString("title")
        val text = receivedExtras.getString("text")
        if (title == null || text == null) {
            Log.d("CoreTech-Notifications", "Silent push detected - aborting notification building")
            return null
        }

        val data = HashMap<String, Any?>(receivedExtras.keyValueMap)

        // The as String? cast throws ClassCastException if a non-string value is stored under that
        // key.
        val profile = if (data.containsKey("notification_profile")) data["notification_profile"] as String? else null
        val image = if (data.containsKey("bigpic_url")) data["bigpic_url"] as String? else null

        data.remove("title")
        data.remove("text")
        data.remove("notification_profile")

        data["_CT_TITLE"] = title
        data["_CT_TEXT"] = text
        data["_CT_CHANNEL_ID"] = channelId
        if (profile != null) data["_CT_NOTIFICATION_PROFILE"] = profile
        if (image != null) data["_CT_BIG_PICTURE_URL"] = image

        return Data.Builder()
            .putAll(data)
            .build()
    }

    /**
     * Follows the beacon path except that the text comes from "body" and the image URL from
     * attachment-url inside the itbl JSON. The "body" entry remains in the copied map.
     */
    private fun buildIterableNotification(receivedExtras: Data, channelId: String): Data? {
        val title = receivedExtras.getString("title")
        val text = receivedExtras.getString("body")
        if (title == null || text == null) {
            Log.d("CoreTech-Notifications", "Silent push detected - aborting notification building")
            return null
        }

        val data = HashMap<String, Any?>(receivedExtras.keyValueMap)

        val profile = if (data.containsKey("notification_profile")) data["notification_profile"] as String? else null

        data.remove("title")
        data.remove("text")
        data.remove("notification_profile")

        data["_CT_TITLE"] = title
        data["_CT_TEXT"] = text
        data["_CT_CHANNEL_ID"] = channelId
        if (profile != null) data["_CT_NOTIFICATION_PROFILE"] = profile
        // A missing, unparsable or attachment-free itbl payload leaves out _CT_BIG_PICTURE_URL, so
        // buildNotification keeps the text style.
        parseMediaUrl(receivedExtras.getString("itbl"))?.let { data["_CT_BIG_PICTURE_URL"] = it }

        return Data.Builder()
            .putAll(data)
            .build()
    }

    private fun parseMediaUrl(iterableString: String?): String? {
        return try {
            // When the string or the parsed JSON is null, the return inside run exits
            // parseMediaUrl itself, not just the lambda.
            val iterableData = iterableString?.let { optJson(it) } ?: run {
                Log.e("CoreTech-Notifications", "Invalid json data in iterableString")
                return null
            }

            if (iterableData.has("attachment-url")) {
                iterableData.getString("attachment-url")
            } else {
                Log.d("CoreTech-Notifications", "attachment-url not found in iterableString")
                null
            }
        } catch (e: JSONException) {
            Log.e("CoreTech-Notifications", "Exception while parsing iterableString", e)
            null
        }
    }

    /**
     * With a custom sound, only vibrate and lights are defaulted so setSound takes effect. Without
     * one, DEFAULT_ALL also plays the system default sound.
     */
    private fun getDefaultNotificationOptions(soundId: Int): Int {
        return if (isInvalidResId(soundId)) NotificationCompat.DEFAULT_ALL else NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS
    }
}
