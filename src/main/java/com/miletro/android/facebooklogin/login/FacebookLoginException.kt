/*
 * Carries only the two message strings of a FacebookException so they can be serialised.
 */
package com.miletro.android.facebooklogin.login

import com.facebook.FacebookException

/**
 * Plain data holder serialised to JSON in FacebookLoginError, as SocialAccountException is for the
 * Google plug-in; it is not a Throwable.
 */
data class FacebookLoginException(private val message: String?,
								  private val localisedMessage: String?) {
	/**
	 * Both values may be null when the exception has no message.
	 */
	constructor(exception: FacebookException) : this(exception.message, exception.localizedMessage)
}
