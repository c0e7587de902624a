/*
 * Schedules local notifications as one-time WorkManager requests for LocalNotificationWorker,
 * delayed by the trigger time. Every request is tagged with TAG so that all of them can be
 * cancelled together. An in-memory map from notification id to request UUID lets a single pending
 * notification be cancelled. Entries are removed on cancel or when notificationShowed is called.
 * Because the map is not persisted, after a process restart cancelLocalNotification only removes
 * an already displayed notification.
 */
package com.miletro.android

import android.app.NotificationManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.UUID
import java.util.concurrent.TimeUnit

class LocalNotificationScheduler(
    private val logger: Logger,
    private val notificationManager: NotificationManager,
    private val workManager: WorkManager,
) : INotificationScheduler {

    companion object {
        const val TAG = "NotificationScheduler"
    }

    // Maps notification ids to the ids of their scheduled work requests.
    private val notificationWorkDict: MutableMap<Int, UUID> by lazy { mutableMapOf<Int, UUID>() }

    override fun initialize(): Boolean {
        return false
    }

    override fun cancelAllNotifications() {
        // deletes all the pending notifications
        workManager.cancelAllWorkByTag(TAG)
        // Removes notifications that are already shown.
        notificationManager.cancelAll()
        logger.debug(TAG, "All Notification canceled")
    }

    override fun cancelLocalNotification(idToDelete: Int) {
        // With no entry (already shown, or scheduled in an earlier process), only the displayed
        // notification is cancelled.
        notificationWorkDict[idToDelete]?.let { workRequestId ->
            workManager.cancelWorkById(workRequestId)
            notificationWorkDict.remove(idToDelete)
        }
        // Removes the notification if it is already shown.
        notificationManager.cancel(idToDelete)
        logger.debug(TAG, "Notification canceled id=$idToDelete")
    }

    override fun scheduleLocalNotification(
        triggerInSeconds: Int,
        channelId: String?,
        title: String?,
        text: String?,
        notificationId: Int,
        userData: Map<String, String>?,
        notificationProfile: String?,
        restoreOnReboot: Boolean,
    ) {
        logger.debug(TAG, "scheduleLocalNotification id =$notificationId")
        // Packs the notification fields into the worker's input Data.
        val data = NotificationUtils.notificationData(userData, channelId, title, text, notificationProfile, notificationId)
        OneTimeWorkRequest.Builder(LocalNotificationWorker::class.java)
            .setInitialDelay(triggerInSeconds.toLong(), TimeUnit.SECONDS)
            .setInputData(data)
            .addTag(TAG)
            .build().also { workRequest ->
                notificationWorkDict[notificationId] = workRequest.id
                workManager.enqueue(workRequest)
            }
    }

    // Called once the notification has been shown; its work request entry is no longer needed.
    override fun notificationShowed(notificationId: Int) {
        notificationWorkDict.remove(notificationId)
    }
}
