/*
 * Contract for scheduling and cancelling local notifications by integer id. notificationShowed
 * tells the scheduler that a scheduled id has been displayed.
 */
package com.miletro.android

interface INotificationScheduler {
    fun initialize(): Boolean
    fun cancelAllNotifications()
    fun cancelLocalNotification(idToDelete: Int)
    fun scheduleLocalNotification(
        triggerInSeconds: Int,
        channelId: String?,
        title: String?,
        text: String?,
        notificationId: Int,
        userData: Map<String, String>?,
        notificationProfile: String?,
        restoreOnReboot: Boolean,
    )
    fun notificationShowed(notificationId: Int)
}
