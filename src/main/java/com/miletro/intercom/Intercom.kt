/*
 * Exposes static entry points for a Unity game that forward to the Intercom Android SDK client.
 * Calls that change what is on screen (message and launcher visibility, messenger, composer,
 * conversation list) are posted to the current Unity activity's UI thread, while the rest run on
 * the calling thread. The debug flag, set by setDebugLogging, is the only state kept here: it
 * gates logDebug output and attribute dumps, while logError always prints. initialise sets up the
 * SDK that every other method reaches through client().
 */
package com.miletro.intercom

import android.os.Looper
import android.util.Log
import com.unity3d.player.UnityPlayer
import io.intercom.android.sdk.Intercom as IntercomSdk
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

/**
 * Helps Unity games integrate the Android Intercom SDK.
 *
 * It focuses mainly on handling threads properly in the context of a Unity Game.
 */
object Intercom {

    private const val TAG = "Acme_Intercom_Ext"

    /**
     * Read by logDebug and the attribute dumps; stays false until setDebugLogging(true).
     */
    private var debug = false

    @JvmStatic
    fun showInAppMessages() {
        logDebug("Showing Intercom In App Messages")

        runOnUiThread {
            IntercomSdk.client().setInAppMessageVisibility(IntercomSdk.VISIBLE)
        }
    }

    @JvmStatic
    fun hideInAppMessages() {
        logDebug("Hiding Intercom In App Messages")

        runOnUiThread {
            IntercomSdk.client().setInAppMessageVisibility(IntercomSdk.GONE)
        }
    }

    @JvmStatic
    fun showLauncher() {
        logDebug("Showing Intercom Launcher.")

        runOnUiThread {
            IntercomSdk.client().setLauncherVisibility(IntercomSdk.VISIBLE)
        }
    }

    @JvmStatic
    fun hideLauncher() {
        logDebug("Hiding Intercom Launcher.")

        runOnUiThread {
            IntercomSdk.client().setLauncherVisibility(IntercomSdk.GONE)
        }
    }

    @JvmStatic
    fun setDebugLogging(enabled: Boolean) {
        // Turns this class's own debug output and the SDK's verbose logging on or off together.
        debug = enabled

        if (enabled) {
            IntercomSdk.setLogLevel(Log.VERBOSE)
            logDebug("Debug logging enabled for Acme Intercom Android Library.")
        } else {
            // Above every Android log priority
            IntercomSdk.setLogLevel(8)
        }
    }

    @JvmStatic
    fun initialise(key: String?, id: String?) {
        // Ensures the calling thread has a Looper; prepare is only called when none exists,
        // because preparing a thread twice throws.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        // Passes the Application rather than the activity itself to the SDK as its context.
        val application = UnityPlayer.currentActivity.application

        IntercomSdk.initialize(application, key, id)
        IntercomSdk.client().handlePushMessage()

        logDebug("Intercom is initialised.")
    }

    @JvmStatic
    fun setSecureMode(secureHash: String?) {
        // Null and empty are both rejected with an error log, and the SDK's user hash is left
        // unchanged.
        if (secureHash.isNullOrEmpty()) {
            logError("Secure hash cannot be empty!")
            return
        }

        logDebug("Setting secure mode.")
        IntercomSdk.client().setUserHash(secureHash)
    }

    @JvmStatic
    fun logout() {
        logDebug("Resetting all cached Intercom data and logging out!")

        IntercomSdk.client().logout()
    }

    @JvmStatic
    fun registerUnidentifiedUser() {
        logDebug("User has been registered as an unidentified user.")

        IntercomSdk.client().registerUnidentifiedUser()
    }

    @JvmStatic
    fun registerIdentifiedUser(userId: String?, email: String?, attributes: Map<String, Any>?) {
        // At least one identifier is needed. For example, a null userId with an email set
        // registers by email only; with neither set, nothing is sent.
        if (userId.isNullOrEmpty() && email.isNullOrEmpty()) {
            logError("Both userId and email cannot be empty! User will not be registered!")
            return
        }

        with(Registration.create()) {
            if (!userId.isNullOrEmpty()) {
                withUserId(userId)
                logDebug("User has been registered with a user id: %s", userId)
            }

            if (!email.isNullOrEmpty()) {
                withEmail(email)
                logDebug("User has been registered with an email: %s", email)
            }

            // Attributes are dumped to the log only in debug mode, but they are always attached
            // when non-null.
            if (attributes != null) {
                if (debug) {
                    logDebug("User has been registered with attributes: ")
                    logUserAttrs(attributes)
                }
                withUserAttributes(buildUserAttrs(attributes))
            }

            IntercomSdk.client().registerIdentifiedUser(this)
        }
    }

    @JvmStatic
    fun updateUser(attributes: Map<String, *>) {
        // No emptiness check here: any map, even an empty one, is sent, and logging happens after
        // the call.
        IntercomSdk.client().updateUser(buildUserAttrs(attributes))

        if (debug) {
            logDebug("Updating user with attributes: ")
            logUserAttrs(attributes)
        }
    }

    @Deprecated("displayConversationList is deprecated. Please use presentMessenger.")
    @JvmStatic
    fun displayConversationsList() {
        logDebug("displayConversationList is deprecated. Please use presentMessenger.")

        runOnUiThread {
            IntercomSdk.client().displayConversationsList()
        }
    }

    @JvmStatic
    fun presentMessenger() {
        logDebug("Present Messenger called.")

        runOnUiThread {
            IntercomSdk.client().displayMessenger()
        }
    }

    @JvmStatic
    fun displayMessageComposer(message: String?) {
        logDebug("Displaying the message composer view.")

        runOnUiThread {
            // Null selects the no-argument overload; any other string, including an empty one,
            // goes to the overload that takes the message.
            if (message == null) {
                IntercomSdk.client().displayMessageComposer()
            } else {
                IntercomSdk.client().displayMessageComposer(message)
            }
        }
    }

    @JvmStatic
    fun getUnreadConversationCount(): Int {
        // Read on the calling thread, not posted to the UI thread, so the count returns
        // synchronously.
        val count = IntercomSdk.client().unreadConversationCount

        logDebug("GetUnreadConversationCount [%d]", count)

        return count
    }

    @JvmStatic
    fun logEvent(name: String?) {
        if (name.isNullOrEmpty()) {
            logError("Event name cannot be empty.")
            return
        }

        IntercomSdk.client().logEvent(name)

        logDebug("Logging event [%s]", name)
    }

    @JvmStatic
    fun logEvent(name: String?, metadata: Map<String, *>) {
        // Same empty-name guard as the single-argument overload; the metadata itself is passed on
        // unchecked.
        if (name.isNullOrEmpty()) {
            logError("Event name cannot be empty.")
            return
        }

        IntercomSdk.client().logEvent(name, metadata)

        logDebug("Logging event [%s] with metadata:", name)
        // Null keys or values print as empty strings.
        metadata.forEach { entrySet ->
            logDebug("%s : %s", entrySet.key ?: "", entrySet.value ?: "")
        }
    }

    /**
     * This method and the ones below it call the SDK directly on the calling thread rather than
     * through runOnUiThread.
     */
    @JvmStatic
    fun setBottomPadding(bottomPadding: Int) {
        logDebug("Updated bottom padding to %d. ", bottomPadding)

        IntercomSdk.client().setBottomPadding(bottomPadding)
    }

    @JvmStatic
    fun hideIntercom() {
        logDebug("Hiding Intercom")

        IntercomSdk.client().hideIntercom()
    }

    @JvmStatic
    fun displayArticle(id: String) {
        logDebug("Displaying article: %s", id)

        IntercomSdk.client().displayArticle(id)
    }

    @JvmStatic
    fun displayCarousel(id: String) {
        logDebug("Displaying Carousel: %s", id)

        IntercomSdk.client().displayCarousel(id)
    }

    private fun logUserAttrs(attributes: Map<String, *>) {
        attributes.forEach { entrySet ->
            logDebug("%s : %s", entrySet.key ?: "", entrySet.value ?: "")
        }
    }

    private fun buildUserAttrs(attributes: Map<String, *>): UserAttributes {
        return with(UserAttributes.Builder()) {
            withCustomAttributes(attributes)
            build()
        }
    }

    private fun runOnUiThread(runnable: Runnable) {
        // Activity.runOnUiThread runs the block at once when already on the UI thread; otherwise
        // it posts it to the UI thread's queue.
        UnityPlayer.currentActivity.runOnUiThread(runnable)
    }

    private fun logDebug(formatString: String, vararg arguments: Any) {
        // Returns before String.format, so formatting is skipped entirely when debug is off.
        if (!debug) return
        Log.d(TAG, adornLogMessage(String.format(formatString, *arguments)))
    }

    private fun logError(formatString: String, vararg arguments: Any) {
        // Printed regardless of the debug flag.
        Log.e(TAG, adornLogMessage(String.format(formatString, *arguments)))
    }

    private fun adornLogMessage(message: String): String {
        return "<<<<<<<< $message >>>>>>>>"
    }

}
