/*
 * Holds the details of a login or Graph error so that Gson can turn them into the JSON error
 * string sent to the native callback.
 */
package com.miletro.android.facebooklogin.login

/**
 * Codes default to -1 and strings to null, and a default Gson instance leaves null fields out of
 * the JSON.
 */
data class FacebookLoginError(private val errorCode: Int = -1,
								   private val subErrorCode: Int = -1,
								   private val errorType: String? = null,
								   private val category: String? = null,
								   private val errorMessage: String? = null,
								   private val errorRecoveryMessage: String? = null,
								   private val errorUserMessage: String? = null,
								   private val errorUserTitle: String? = null,
								   private val exception: FacebookLoginException? = null)
