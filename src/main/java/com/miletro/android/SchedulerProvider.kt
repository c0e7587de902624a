/*
 * Builds one notification scheduler the first time it is requested, using the context from the
 * ContextProvider, and returns that same instance on every later call.
 */
package com.miletro.android

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager

class SchedulerProvider constructor(private val contextProvider: ContextProvider) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * scheduler.
     */
    private val schedulerLazy = lazy { createNotificationScheduler() }
    fun getScheduler(): INotificationScheduler
    =  schedulerLazy.value

    /**
     * Runs only on the first getScheduler call, so the ContextProvider must already be able to
     * supply a context at that point.
     */
    private fun createNotificationScheduler(): LocalNotificationScheduler {
        val context = contextProvider.getContext()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val workManager = WorkManager.getInstance(context)
        val logger = Logger()
        return LocalNotificationScheduler(logger, notificationManager, workManager)
    }
}
