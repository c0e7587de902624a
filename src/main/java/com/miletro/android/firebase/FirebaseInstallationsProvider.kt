/*
 * Wraps FirebaseInstallations so callers get the installation id, and the outcome of deleting it,
 * through listener interfaces instead of Tasks. Each request attaches a completion callback that
 * goes to a success handler or an error handler. Each handler reports to the listener once, using
 * the empty string where there is no id or no error. Refresh notifications take a separate path:
 * onInstanceIdRefreshed forwards to a listener held in the companion object.
 */
package com.miletro.android.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.miletro.android.firebase.utils.Logger

internal class FirebaseInstallationsProvider(private val firebaseInstallations: FirebaseInstallations) :
    InstallationsProvider {

    companion object {
        private val TAG = javaClass.simpleName
        private const val EMPTY_STRING: String = ""
        private const val EMPTY_INSTANCE_ID_ERROR = "Received instanceId is empty"

        /**
         * Held in the companion, so one listener is shared by every instance and the last setter
         * wins; until one is set, refreshes are only logged.
         */
        private var onInstanceIdRefreshedListener: OnInstanceIdRefreshedListener =
            OnInstanceIdRefreshedListener {
                Logger.d(TAG, "OnInstanceIdRefreshedListener not set")
            }

    }

    override fun setOnInstanceIdRefreshedListener(listener: OnInstanceIdRefreshedListener) {
        Logger.d(TAG, "setOnInstanceIdRefreshedListener")
        onInstanceIdRefreshedListener = listener
    }

    /**
     * Locks this instance, so concurrent refresh calls on one provider reach the listener one at a
     * time.
     */
    @Synchronized
    override fun onInstanceIdRefreshed() {
        Logger.d(TAG, "onInstanceIdRefreshed called")
        onInstanceIdRefreshedListener.onInstanceIdRefreshed()
    }

    override fun getInstanceId(listener: InstallationsProvider.OnInstanceIdReceivedListener) {
        val instanceId: Task<String> = firebaseInstallations.id
        instanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onGetInstanceIdSuccess(listener, task)
            } else {
                onGetInstanceIdError(listener, task.exception)
            }
        }
    }

    private fun onGetInstanceIdSuccess(
        listener: InstallationsProvider.OnInstanceIdReceivedListener,
        task: Task<String>
    ) {
        // A null result on success becomes the empty string before it is wrapped with the empty-id
        // error text.
        val instanceId: String = task.result ?: EMPTY_STRING

        val response = FirebaseResponse(instanceId, EMPTY_INSTANCE_ID_ERROR)
        if (!response.isValid()) {
            Logger.w(TAG, "Got wrong response ${response.error}")
        }

        Logger.d(TAG, "getInstanceId succeed instanceId: ${response.value}")
        listener.onInstanceIdReceived(response.value, response.error)
    }

    private fun onGetInstanceIdError(
        listener: InstallationsProvider.OnInstanceIdReceivedListener,
        exception: Exception?
    ) {
        Logger.w(TAG, "getInstanceId failed with exception: $exception")
        listener.onInstanceIdReceived(EMPTY_STRING, getText(exception))
    }

    override fun deleteInstanceId(listener: InstallationsProvider.OnInstanceIdDeletedListener) {
        Logger.d(TAG, "deleteInstanceId called")
        val deleteInstanceId: Task<Void> = firebaseInstallations.delete()
        deleteInstanceId.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                onDeleteInstanceIdSuccess(listener)
            } else {
                onDeleteInstanceIdError(listener, task.exception)
            }
        }
    }

    private fun onDeleteInstanceIdSuccess(listener: InstallationsProvider.OnInstanceIdDeletedListener) {
        Logger.d(TAG, "deleteInstanceId succeeded")
        // On this listener an empty string means success; any other text is the failure reason
        // built from the exception.
        listener.onInstanceIdDeleted(EMPTY_STRING)
    }

    private fun onDeleteInstanceIdError(
        listener: InstallationsProvider.OnInstanceIdDeletedListener,
        exception: Exception?
    ) {
        Logger.w(TAG, "deleteInstanceId failed + $exception")
        listener.onInstanceIdDeleted(getText(exception))
    }

}
