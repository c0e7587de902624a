/*
 * Trampoline activity with no UI: it passes its launch intent to NotificationsApi and finishes
 * within the same onCreate.
 */
package com.miletro.android

import android.app.Activity
import android.os.Bundle

/**
 * Opened by a tapped notification, above the main activity: hands the notification on and closes.
 */
class NotificationHandlerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationsApi.processIntent(intent)
        finish()
    }
}
