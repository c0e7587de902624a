/*
 * Availability check over GoogleApiAvailability; any status other than SUCCESS, including one that
 * needs a services update, counts as unavailable.
 */
package com.miletro.android.firebase

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal object GoogleApiProvider {
    /** Whether Google Play services are present and usable on this device. */
    fun isAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
