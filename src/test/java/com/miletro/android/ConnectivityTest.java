/*
 * Switches the active network from EDGE mobile to Wi-Fi to none and checks Connectivity's flags
 * and type name after each switch. One instance is used throughout, so it reads the current
 * network on each call rather than at construction.
 */
package com.miletro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    @Test
    public void describesTheActiveNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        Connectivity connectivity = new Connectivity();

        // A connected mobile network with the EDGE subtype counts as connected and mobile but not
        // fast, and its type name is EDGE.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        assertTrue(connectivity.isConnected() && connectivity.isConnectedMobile());
        assertFalse(connectivity.isConnectedWifi() || connectivity.isConnectedFast());
        assertEquals("EDGE", connectivity.connectionType());

        // Wi-Fi counts as fast even with subtype 0, and its type name is WiFi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(connectivity.isConnectedWifi() && connectivity.isConnectedFast());
        assertEquals("WiFi", connectivity.connectionType());

        // With no active network every check is false and the type name is Disconnected.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(connectivity.isConnected());
        assertEquals("Disconnected", connectivity.connectionType());
    }
}
