/*
 * Receives the outcome of a Facebook login and reports it to the native side as a pair of JSON
 * strings, one for success and one for error, with the other left empty. If user fields were set
 * beforehand, a successful login starts a Graph request for those fields. In that case the
 * user-details result is sent in place of the login result. The fields are used up by that one
 * request, so setUserFields must be called again before each login that needs them.
 */
package com.miletro.android.facebooklogin.login

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.miletro.android.facebooklogin.NativeCallback
import com.miletro.android.facebooklogin.accessToken.AccessTokenService
import com.miletro.android.facebooklogin.user.GraphRequestCallback
import com.miletro.android.facebooklogin.user.UserDetailsRequester
import com.miletro.android.madkit.Log

class LoginCallback @JvmOverloads constructor(private val nativeCallback: NativeCallback,
					private val userDetailsRequester: UserDetailsRequester,
					private val accessTokenService: AccessTokenService,
					private val gson: Gson = GsonBuilder().create()) : FacebookCallback<LoginResult> {

	/**
	 * This is non-null only between setUserFields and the next successful login, and it decides
	 * whether the details request runs.
	 */
	private var userFields: Array<String>? = null

	fun onLoginResult(resultJson: String) {
		userFields?.let {
			requestUserDetails({ successJson: String, errorJson: String -> nativeCallback?.onLoginResponse(successJson, errorJson) })
		} ?: nativeCallback?.onLoginResponse(resultJson, "")
	}

	private fun requestUserDetails(onComplete: (success: String, error: String) -> Unit) {
		val userDetailsCallback = object : GraphRequestCallback(accessTokenService) {
			override fun onUserResult(resultJson: String, errorJson: String) {
				onComplete(resultJson, errorJson)
			}
		}
		userDetailsRequester.makeUserGraphRequest(userFields, userDetailsCallback)
		// The fields are cleared right after the request starts, so a later login without a fresh
		// setUserFields reports the plain login result.
		userFields = null
	}

	fun setUserFields(userFields: Array<String>) {
		this.userFields = userFields
	}

	override fun onSuccess(result: LoginResult) {
		Log.d("LoginCallback: Login completed")
		gson.toJson(result)
				.let { resultJson ->
					// The result carries the access token, so only its arrival is logged
					Log.i("LoginCallback: Login result received")
					onLoginResult(resultJson)
				}
	}

	override fun onCancel() {
		Log.d("LoginCallback: Cancelled")
		// A cancellation is reported as an error with code 0, and the success string stays empty.
		FacebookLoginError(errorCode = 0, errorType = "NativePluginException", errorMessage = "User has cancelled")
				.let { it.toJson() }
				.let { nativeCallback?.onLoginResponse("", it) }
	}

	override fun onError(error: FacebookException) {
		error.toLoginError().toJson()
				.also { Log.i("LoginCallback - Error $it") }
				.let { nativeCallback?.onLoginResponse("", it) }
	}

	private fun FacebookLoginError.toJson(): String = gson.toJson(this)

	companion object {
		private const val LOG_TAG = "LoginCallback"
	}
}
