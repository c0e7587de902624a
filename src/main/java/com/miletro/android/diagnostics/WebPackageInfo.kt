package com.miletro.android.diagnostics

/**
 * The active WebView provider package; the version and name are known only when there is one.
 */
data class WebPackageInfo(
    val installed: Boolean,
    val versionCode: Long = 0,
    val packageName: String = ""
)
