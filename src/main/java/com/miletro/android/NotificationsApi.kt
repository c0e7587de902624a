/*
 * Bridges Unity and Android notifications: initialize stores the push id counter, visibility level
 * and native callback and prepares the scheduler, and registerForNotifications marks Unity as
 * ready, replays queued notification intents, attaches the lifecycle observer and picks Amazon
 * messaging before Firebase. Local notifications with zero delay are built and posted at once,
 * while other delays go to the scheduler. Incoming pushes are turned into notification data on the
 * current push channel and posted under fresh ids. When the visibility level is
 * OnlyWhenBackgrounded, both paths drop notifications while the app is in the foreground.
 * Registration, topic and intent payload events are reported back through the native callback,
 * mostly as JSON strings.
 */
package com.miletro.android

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Data
import com.miletro.android.compat.CompatBundle
import com.unity3d.player.UnityPlayer
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

@Public
object NotificationsApi {
    const val TAG = "CoreTech-Notifications"
    const val SCHEDULED_NOTIFICATION_IDS = "_CT_SCHEDULED_NOTIFICATION_IDS"
    @Public
    var pushChannel = "DefaultPushChannel"
    /**
     * Push ids start from the value passed to initialize and grow by one per push; with 10000, the
     * first push is posted as 10000 and the next as 10001.
     */
    private var nextPushNotificationId = 10000
    /**
     * Stays null until initialize runs; null never matches OnlyWhenBackgrounded, so before then
     * notifications are posted whether or not the app is in the foreground.
     */
    private var visibility: VisibilityLevel? = null
    private var nativeCallback: INativeCallback? = null
    /**
     * Holds whichever provider registerForNotifications created, Amazon or Google Play; stays null
     * when neither is available.
     */
    private var pushNotificationsProvider: Any? = null
    /**
     * Set to true by registerForNotifications and never reset here; processIntent reads it to
     * decide between delivering a payload at once and queueing its intent.
     */
    private val isUnityReady = AtomicBoolean(false)
    /**
     * Intents that arrived before Unity was ready, replayed first-in first-out once registration
     * starts.
     */
    private val pendingNotifications = ArrayDeque<Intent>()
    private val lifecycle = LifecycleListener.getInstance()
    private val contextProvider = ContextProvider()
    private val schedulerProvider = SchedulerProvider(contextProvider)

    @Public
    @JvmStatic
    fun isUnityReady(): Boolean {
        return isUnityReady.get()
    }

    @Public
    @JvmStatic
    fun initialize(initialPushId: Int, notificationVisibility: Int, restoreScheduledOnReboot: Boolean, initialNativeCallback: INativeCallback): Boolean {
        Log.d(TAG, "Initialise")
        nextPushNotificationId = initialPushId

        visibility = VisibilityLevel.fromInt(notificationVisibility)
        Log.d(TAG, "Notification Visibility Level: ${visibility?.name}")

        nativeCallback = initialNativeCallback
        return schedulerProvider.getScheduler().initialize()
    }

    /**
     * Built anew on every access from whatever context contextProvider currently holds, so it
     * follows the context last set by postLocalNotification.
     */
    private val notificationManager: NotificationManagerCompat
        get() {
            return getNotificationManager(contextProvider.getContext())
        }

    private fun getNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context);
    }

    @Public
    @JvmStatic
    fun registerForNotifications(): Boolean {
        Log.d(TAG, "Registering for notification")
        // The flag is raised before draining the queue, so intents handled by processIntent from
        // here on are delivered directly rather than queued behind the replay.
        isUnityReady.set(true)

        sendAllPendingNotificationsCallbacks()
        setupLifecycleListener()

        val context = contextProvider.getContext()

        // Amazon messaging is checked first, so on a device where both are available Firebase is
        // never chosen; false is returned when neither connects.
        if (AmazonProvider.isAvailable()) {
            Log.d(TAG, "Using Amazon Device Messaging")
            pushNotificationsProvider = AmazonProvider(context)
            return true
        }

        if (GooglePlayProvider.isAvailable(context)) {
            Log.d(TAG, "Using Firebase Cloud Messaging")
            pushNotificationsProvider = GooglePlayProvider(context)
            return true
        }
        Log.w(TAG, "Registering for notifications unsuccessful, could not connect to cloud messaging service")
        return false
    }

    private fun sendAllPendingNotificationsCallbacks() {
        while (!pendingNotifications.isEmpty()) {
            val intent = pendingNotifications.removeFirst()

            val pushJsonMessage = intent.getStringExtra("_CT_NOTIFICATION")
            // The payload is stripped from the intent once read, so the same intent carries no
            // notification json if it is processed again.
            intent.removeExtra("_CT_NOTIFICATION")

            Log.d(TAG, "registerForNotifications: Unity is ready. Pending intent notification json=$pushJsonMessage")
            nativeCallback?.didReceiveRemoteNotification(pushJsonMessage)
        }
    }

    private fun setupLifecycleListener() {
        Log.d(TAG, "Setting up lifecycle listener")
        // Lifecycle observers must be added on the main thread, so the registration is posted to
        // the main looper and may finish after this method returns.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleListener.getInstance() as LifecycleObserver)
        }
    }

    @Public
    @JvmStatic
    fun hasPermission(context: Context): Boolean {
        // Before API 33 there is no runtime notification permission, so the check always passes
        // there.
        return !isNotificationPermissionSupported || ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    @Public
    @JvmStatic
    fun isNotificationEnabled(context: Context, channelId: String? = null): Boolean {
        // Devices below API 26 are reported as enabled without any check.
        if (Build.VERSION.SDK_INT < 26) {
            return true
        }

        val isEnabled: Boolean

        // With a channel id, the channel must exist and not be set to IMPORTANCE_NONE; an empty or
        // null id falls back to the app-wide switch.
        if (channelId != null && channelId.isNotEmpty()) {
            val channel = NotificationManagerCompat.from(context).getNotificationChannel(channelId)
            isEnabled = channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
        } else {
            isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        return isEnabled
    }

    @Public
    @JvmStatic
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            // Uses the same id as the default pushChannel, so remote notifications land on this
            // channel unless setRemoteNotificationChannel changes it.
            createNotificationChannel("DefaultPushChannel", "Notifications", "Notification channel", Color.RED, NotificationManager.IMPORTANCE_HIGH, true)
        }
    }

    @Public
    @JvmStatic
    @SuppressLint("NewApi")
    fun createNotificationChannel(
        id: String,
        name: String,
        description: String?,
        colour: Int,
        importance: Int,
        showBadge: Boolean
    ) {
        if (Build.VERSION.SDK_INT >= 26) {
            // The check needs a current Unity activity even though the channel is created through
            // contextProvider's context.
            if (UnityPlayer.currentActivity == null) {
                Log.e(TAG, "Trying to create notification channel without providing a context when Unity is not ready")
                return
            }
            Log.d(TAG, "Creating notification channel id=$id, name=$name, importance=$importance, badges=${showBadge}")

            val mNotificationManager = contextProvider.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val mChannel = NotificationChannel(id, name, importance)
            mChannel.description = description
            mChannel.setShowBadge(showBadge)
            mChannel.enableLights(true)
            mChannel.lightColor = colour
            mChannel.enableVibration(true)
            // Android reads this as alternating off and on durations in milliseconds, starting
            // with a 100 ms wait before the first 200 ms buzz.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            mNotificationManager.createNotificationChannel(mChannel)
        } else {
            Log.d(TAG, "Ignoring notification channel requested due to Android api level being too low (< 26)")
        }
    }

    @get:Public
    @get:JvmStatic
    val isNotificationPermissionSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @Public
    @JvmStatic
    fun openNotificationSettings(activity: Activity, channelId: String?) {
        if (Build.VERSION.SDK_INT < 26) {
            Log.d(TAG, "Notification settings is not available for api level below 26")
            return
        }

        val intent = Intent()
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)

        // Without a channel id the app-wide settings screen opens; otherwise the page for that
        // channel opens, both scoped to this package.
        if (channelId == null || channelId.isEmpty()) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        } else {
            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        }

        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d(TAG, "Unable to start Notification settings activity. Reason: activity not found")
        }
    }

    /*
     Below API 33 there is no runtime permission, so the rationale is shown
     whenever notifications are disabled for the app
    */
    @Public
    @JvmStatic
    fun shouldShowRationale(activity: Activity): Boolean {
        return if (isNotificationPermissionSupported) {
            activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            !NotificationManagerCompat.from(activity).areNotificationsEnabled()
        }
    }

    @Public
    @JvmStatic
    fun setRemoteNotificationChannel(id: String) {
        Log.d(TAG, "Set remote push notification channel to id=$id")
        // Only pushes posted after this call use the new channel; nothing here checks that the
        // channel exists.
        pushChannel = id
    }

    @Public
    @JvmStatic
    fun scheduleLocalNotification(
        triggerInSeconds: Int,
        channelId: String,
        title: String?,
        text: String?,
        id: Int,
        notificationProfile: String?,
        userData: Map<String, String>?,
        restoreOnReboot: Boolean
    ) {
        if (UnityPlayer.currentActivity == null) {
            Log.e(TAG, "Trying to schedule a notification without providing a context when Unity is not ready")
            return
        }

        // Forwards with the Unity activity as the context.
        scheduleLocalNotification(UnityPlayer.currentActivity, triggerInSeconds, channelId, title, text, id, notificationProfile, userData, restoreOnReboot)
    }

    @Public
    @JvmStatic
    fun scheduleLocalNotification(
        context: Context,
        triggerInSeconds: Int,
        channelId: String,
        title: String?,
        text: String?,
        id: Int,
        notificationProfile: String?,
        userData: Map<String, String>?,
        restoreOnReboot: Boolean
    ) {
        Log.d(TAG, "Scheduling local notification [channelId=$channelId, id=$id, delay=$triggerInSeconds]")

        // A zero delay skips the scheduler and posts at once through postLocalNotification, which
        // still applies the foreground check; any other value, negatives included, goes to the
        // scheduler.
        if(triggerInSeconds == 0) {
            val notificationData = NotificationUtils.notificationData(userData, channelId, title, text, notificationProfile, id)
            postLocalNotification(context, id, notificationData)
        } else {
            schedulerProvider.getScheduler().scheduleLocalNotification(triggerInSeconds, channelId, title, text, id, userData, notificationProfile, restoreOnReboot)
        }
    }

    @Public
    @JvmStatic
    fun hideNotification(id: Int) {
        // Only removes a shown notification; a scheduled one with this id still fires unless
        // cancelLocalNotification is used.
        notificationManager.cancel(id)
    }

    @Public
    @JvmStatic
    fun cancelLocalNotification(idToDelete: Int) {
        // Removes the shown copy first, then the scheduled entry, so one call covers both states.
        hideNotification(idToDelete)
        schedulerProvider.getScheduler().cancelLocalNotification(idToDelete)
        Log.d(TAG, "Notification canceled id=$idToDelete")
    }

    @Public
    @JvmStatic
    fun cancelAllLocalNotifications() {
        // Clears scheduled notifications only; ones already shown stay until
        // hideAllDeliveredNotifications.
        schedulerProvider.getScheduler().cancelAllNotifications()
    }

    @Public
    @JvmStatic
    fun hideAllDeliveredNotifications() {
        notificationManager.cancelAll()
    }

    @Public
    @JvmStatic
    fun postNotification(context: Context, id: Int, notificationData: Data) {
        launchAsync {
            buildAndPostNotification(context, id, notificationData)
        }
    }

    private fun buildAndPostNotification(context: Context, id: Int, notificationData: Data) {
        Log.d(TAG, "Posting notification id=$id")

        // On any failure the error is logged with readiness, the id counter, background state and
        // the notification data, then rethrown unchanged.
        try {
            val notification = NotificationUtils.buildNotification(context, id, notificationData)
            getNotificationManager(context).notify(id, notification)
        } catch (e: Exception) {
            val errors = StringWriter()
            e.printStackTrace(PrintWriter(errors))
            val stackTrace = errors.toString()

            val errorMessage = String.format(
                "An error occurred during posting notification %d\n"
                        + "isUnityReady: %s\n"
                        + "nextPushNotificationId: %d\n"
                        + "isBackground: %s\n"
                        + "notification: %s\n"
                        + "%s",
                id, isUnityReady(), nextPushNotificationId, lifecycle.isBackground, notificationData,
                stackTrace
            )
            Log.e(TAG, errorMessage)
            throw e
        }
    }

    internal fun postLocalNotification(context: Context, id: Int, notificationData: Data) {
        // With OnlyWhenBackgrounded set and the app in front, the notification is dropped and the
        // scheduler is not told it was shown.
        if (visibility == VisibilityLevel.OnlyWhenBackgrounded && !lifecycle.isBackground) {
            Log.d(TAG, "Application is foregrounded, ignoring local notification id=$id")
            return
        }

        // The context is stored so later hide and cancel calls use it, and the scheduler hears of
        // the id before the post starts.
        contextProvider.setContext(context)
        schedulerProvider.getScheduler().notificationShowed(id)
        postNotification(context, id, notificationData)
    }

    /**
     * Overload for callers holding a CompatBundle; the bundle is converted to Data and passed to
     * the internal version.
     */
    @JvmStatic
    fun postLocalNotification(context: Context, id: Int, notificationData: CompatBundle) = postLocalNotification(context, id, notificationData.toData())

    @JvmStatic
    fun postPushNotification(context: Context, receivedExtras: CompatBundle) = postPushNotification(context, receivedExtras.toData())

    @Public
    internal fun postPushNotification(context: Context, receivedExtras: Data) {
        if (visibility == VisibilityLevel.OnlyWhenBackgrounded && !lifecycle.isBackground) {
            Log.d(TAG, "Application is foregrounded, ignoring remote notification")
            return
        }
        // A null result means the push was not turned into a notification and is silently dropped;
        // every posted push takes a new id from the counter.
        val notificationData = NotificationUtils.buildNotificationDataFromReceivedPush(receivedExtras, pushChannel)
        if (notificationData != null) {
            postNotification(context, getNextPushNotificationId(), notificationData)
        }
    }

    @Public
    @JvmStatic
    fun onRegistered(provider: PushNotificationsProvider, registrationId: String?) {
        try {
            val jsonMessage = JSONObject()
            // For Firebase this yields {"provider":1,"registration_id":...}; a null registration
            // id is left out of the object by JSONObject.put.
            jsonMessage.put("provider", provider.value)
            jsonMessage.put("registration_id", registrationId)
            nativeCallback?.didRegisterForRemoteNotifications(jsonMessage.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Public
    @JvmStatic
    fun onSubscribedToTopic(topic: String) {
        nativeCallback?.didSubscribeToTopic(topic)
    }


    @Public
    @JvmStatic
    fun onFailedToSubscribeToTopic(topic: String, ex: Exception) {
        try {
            val jsonMessage = JSONObject()
            jsonMessage.put("topic", topic)
            jsonMessage.put("Exception", ex.toString())
            nativeCallback?.didFailSubscribeToTopic(jsonMessage.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Public
    @JvmStatic
    fun onFailedToRegister(provider: PushNotificationsProvider, message: String?) {
        // The provider is written by name through the enum's toString, e.g. "Provider=FCM
        // Error=timeout"; a null message prints as null.
        val error = "Provider=$provider Error=$message"
        nativeCallback?.didFailToRegisterForRemoteNotifications(error)
    }

    @Public
    @JvmStatic
    fun processIntent(intent: Intent) {
        // When the intent carries no payload, the callback still runs and receives null.
        var pushJsonMessage = intent.getStringExtra("_CT_NOTIFICATION")
        if (isUnityReady.get()) {
            intent.removeExtra("_CT_NOTIFICATION")
            Log.d(TAG, "Unity is ready, intent notification json=$pushJsonMessage")
            nativeCallback?.didReceiveRemoteNotification(pushJsonMessage)
        } else {
            Log.d(TAG, "Unity is not ready, add pending notification json=$pushJsonMessage")
            pendingNotifications.addLast(intent)
        }
    }

    @Public
    @JvmStatic
    fun getNextPushNotificationId(): Int {
        // Post-increment: returns the current id and advances the counter, so 10000 is returned
        // and 10001 is stored.
        return nextPushNotificationId++
    }
}
