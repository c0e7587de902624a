/*
 * WorkManager job that posts one local notification built from its input data.
 */
package com.miletro.android

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Enqueued by LocalNotificationScheduler; posts the notification held in its input data when due.
 */
class LocalNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        // A missing id key reads as 0, and the work always reports success, so WorkManager never
        // retries it.
        NotificationsApi.postLocalNotification(applicationContext, inputData.getInt(Constants.KEY_ID, 0), inputData)
        return Result.success()
    }
}
