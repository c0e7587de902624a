package com.miletro.android.diagnostics

/**
 * Google Play services as Diagnostics finds it; the version is known only when it is installed.
 */
data class GooglePlayServicesInfo(
    val installed: Boolean,
    val versionCode: Long = 0,
    val versionName: String? = ""
)
