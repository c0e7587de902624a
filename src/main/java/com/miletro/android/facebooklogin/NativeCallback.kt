/*
 * Single callback that carries a login outcome as two JSON strings.
 */
package com.miletro.android.facebooklogin

/**
 * Implemented by the game's C# side: receives the login result JSON, or the error JSON of a
 * FacebookLoginError; the other argument is empty.
 */
interface NativeCallback {
	fun onLoginResponse(success: String, error: String)
}
