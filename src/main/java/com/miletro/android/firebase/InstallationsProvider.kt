/*
 * Covers instance ID work: refresh notification, lookup and deletion, each reporting back through
 * a listener.
 */
package com.miletro.android.firebase

interface InstallationsProvider {
    fun setOnInstanceIdRefreshedListener(listener: OnInstanceIdRefreshedListener)
    fun onInstanceIdRefreshed()
    fun getInstanceId(listener: OnInstanceIdReceivedListener)
    fun deleteInstanceId(listener: OnInstanceIdDeletedListener)

    /**
     * Both the ID and an error text are passed as plain strings.
     */
    fun interface OnInstanceIdReceivedListener {
        fun onInstanceIdReceived(instanceId: String, error: String)
    }

    /** The error text is empty when the delete succeeded. */
    fun interface OnInstanceIdDeletedListener {
        fun onInstanceIdDeleted(error: String)
    }
}
