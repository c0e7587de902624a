/*
 * Thin wrapper that reads the SDK's static current token on every access and never caches it.
 */
package com.miletro.android.facebooklogin.accessToken

import com.facebook.AccessToken

/**
 * Gives the SDK's current access token, the one the last successful login set; null before any.
 */
class AccessTokenService {
	val currentAccessToken: AccessToken?
		get() = AccessToken.getCurrentAccessToken()
}
