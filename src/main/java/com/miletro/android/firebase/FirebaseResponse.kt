/*
 * Value-or-error result for Firebase calls, plus a helper that turns an exception into error text.
 */
package com.miletro.android.firebase

/**
 * A value from Firebase; the error text is kept only when the value is empty.
 */
class FirebaseResponse(val value: String, error: String) {
    /**
     * E.g. value "abc" with error "x" keeps error ""; value "" with error "x" keeps "x".
     */
    val error: String = if (value.isEmpty()) error else ""

    fun isValid(): Boolean = value.isNotEmpty()
}

/** The exception's text, never empty, so that it tells a failure apart from success. */
fun getText(exception: Exception?): String =
    exception?.message?.takeUnless { it.isEmpty() } ?: exception?.toString() ?: "Unknown error"
