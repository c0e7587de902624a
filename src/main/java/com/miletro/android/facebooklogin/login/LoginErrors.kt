/*
 * Converts the two Facebook failure types into the single FacebookLoginError shape.
 */
package com.miletro.android.facebooklogin.login

import com.facebook.FacebookException
import com.facebook.FacebookRequestError

/**
 * Only the type name, message and wrapped exception are filled; the code fields keep their
 * declared defaults.
 */
fun FacebookException.toLoginError(): FacebookLoginError =
		FacebookLoginError(errorType = javaClass.simpleName, errorMessage = message, exception = FacebookLoginException(this))

/**
 * Arguments are positional, so their order must match FacebookLoginError's constructor.
 */
fun FacebookRequestError.toLoginError(): FacebookLoginError =
		FacebookLoginError(errorCode, subErrorCode, errorType, category?.name, errorMessage, errorRecoveryMessage,
				errorUserMessage, errorUserTitle, exception?.let { FacebookLoginException(it) })
