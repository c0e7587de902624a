/*
 * Reports on the device's active network as seen by ConnectivityManager, using the current Unity
 * activity as the Context. Each Boolean property queries the active network again on every read
 * through checkConnection, which can apply a check on the network's type and subtype.
 * connectionType maps the same type and subtype pair to a short text label. No state is kept
 * between calls, so two reads in a row can disagree if the network changes between them.
 * isConnectionFast is a pure lookup on the two numbers and does not touch the device.
 */
package com.miletro.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.unity3d.player.UnityPlayer

class Connectivity {
    /**
     * True, if connected to the Internet.
     */
    val isConnected: Boolean
        get() = checkConnection()

    /**
     * True, if connected via WiFi.
     */
    val isConnectedWifi: Boolean
        get() = checkConnection { it.type == ConnectivityManager.TYPE_WIFI }

    /**
     * True, if connected via mobile data.
     */
    val isConnectedMobile: Boolean
        get() = checkConnection { it.type == ConnectivityManager.TYPE_MOBILE }

    /**
     * True, if connected via a fast connection.
     */
    val isConnectedFast: Boolean
        get() = checkConnection { isConnectionFast(it.type, it.subtype) }

    /**
     * Get a general description of the connectivity.
     */
    fun connectionType(): String {
        val context = UnityPlayer.currentActivity
        // A missing active network gives "Disconnected" before isConnected is checked, so a
        // network that exists but is not connected still gets a type label.
        val networkInfo = getNetworkInfo(context) ?: return "Disconnected"
        val type = networkInfo.type
        val subtype = networkInfo.subtype
        // For example, TYPE_MOBILE with NETWORK_TYPE_LTE returns "LTE", while an unlisted mobile
        // subtype or a type such as Ethernet gives "Unknown-[type:subtype]" with the raw numbers
        // filled in.
        when (type) {
            ConnectivityManager.TYPE_MOBILE -> {
                when (subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT
                    ->
                        return "RTT"
                    TelephonyManager.NETWORK_TYPE_CDMA
                    ->
                        return "CDMA"
                    TelephonyManager.NETWORK_TYPE_EDGE
                    ->
                        return "EDGE"
                    // The three EVDO revisions share one label here, although isConnectionFast
                    // lists each of them separately.
                    TelephonyManager.NETWORK_TYPE_EVDO_0
                    , TelephonyManager.NETWORK_TYPE_EVDO_A
                    , TelephonyManager.NETWORK_TYPE_EVDO_B
                    ->
                        return "EVDO"
                    TelephonyManager.NETWORK_TYPE_GPRS
                    ->
                        return "GPRS"
                    TelephonyManager.NETWORK_TYPE_HSDPA
                    ->
                        return "HSDPA"
                    TelephonyManager.NETWORK_TYPE_HSPA
                    ->
                        return "HSPA"
                    TelephonyManager.NETWORK_TYPE_HSUPA
                    ->
                        return "HSUPA"
                    TelephonyManager.NETWORK_TYPE_UMTS
                    ->
                        return "UMTS"
                    TelephonyManager.NETWORK_TYPE_EHRPD
                    ->
                        return "EHRPD"
                    TelephonyManager.NETWORK_TYPE_HSPAP
                    ->
                        return "HSPAP"
                    TelephonyManager.NETWORK_TYPE_IDEN
                    ->
                        return "IDEN"
                    TelephonyManager.NETWORK_TYPE_LTE
                    ->
                        return "LTE"
                    else -> return "Unknown-[$type:$subtype]"
                }
            }
            ConnectivityManager.TYPE_WIFI -> return "WiFi"
            else -> return "Unknown-[$type:$subtype]"
        }
    }

    /**
     * A null condition means any connected active network passes.
     */
    private fun checkConnection(condition: ((networkInfo: NetworkInfo) -> Boolean)? = null): Boolean {
        val context = UnityPlayer.currentActivity
        val networkInfo = getNetworkInfo(context)
        // The elvis operator binds tighter than &&, so the fallback to true applies only to the
        // condition; && short-circuits, so the condition runs only on a non-null, connected
        // network.
        return networkInfo != null && networkInfo.isConnected && condition?.invoke(networkInfo) ?: true
    }


    /**
     * Looks up the system service on every call and returns the active network's info, or null
     * when there is none.
     */
    private fun getNetworkInfo(context: Context): NetworkInfo? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }

    /**
     * Works only from the numbers passed in, so callers can classify any type and subtype pair.
     * For example, mobile with EDGE gives false, mobile with HSPAP gives true, and any type other
     * than mobile or WiFi gives false.
     */
    fun isConnectionFast(type: Int, subType: Int): Boolean {
        when (type) {
            ConnectivityManager.TYPE_MOBILE -> {
                when (subType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT
                    -> return false
                    TelephonyManager.NETWORK_TYPE_CDMA
                    -> return false
                    TelephonyManager.NETWORK_TYPE_EDGE
                    -> return false
                    TelephonyManager.NETWORK_TYPE_EVDO_0
                    -> return true
                    TelephonyManager.NETWORK_TYPE_EVDO_A
                    -> return true
                    TelephonyManager.NETWORK_TYPE_GPRS
                    -> return false
                    TelephonyManager.NETWORK_TYPE_HSDPA
                    -> return true
                    TelephonyManager.NETWORK_TYPE_HSPA
                    -> return true
                    TelephonyManager.NETWORK_TYPE_HSUPA
                    -> return true
                    TelephonyManager.NETWORK_TYPE_UMTS
                    -> return true
                    TelephonyManager.NETWORK_TYPE_EHRPD
                    -> return true
                    TelephonyManager.NETWORK_TYPE_EVDO_B
                    -> return true
                    TelephonyManager.NETWORK_TYPE_HSPAP
                    -> return true
                    TelephonyManager.NETWORK_TYPE_IDEN
                    -> return false
                    TelephonyManager.NETWORK_TYPE_LTE
                    -> return true
                    else -> return false
                }
            }
            // WiFi counts as fast whatever its subtype.
            ConnectivityManager.TYPE_WIFI -> return true
            else -> return false
        }
    }
}
