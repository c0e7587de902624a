/*
 * Turns a finished Graph user request into the same pair of success and error strings used for
 * login. On success it adds the current access token to the user JSON. Subclasses get the outcome
 * through onUserResult.
 */
package com.miletro.android.facebooklogin.user

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.miletro.android.facebooklogin.accessToken.AccessTokenService
import com.miletro.android.facebooklogin.login.FacebookLoginError
import com.miletro.android.facebooklogin.login.toLoginError
import com.miletro.android.madkit.Log
import org.json.JSONException
import org.json.JSONObject

abstract class GraphRequestCallback(private val accessTokenService: AccessTokenService,
									private val gson: Gson = GsonBuilder().create()) : GraphRequest.GraphJSONObjectCallback {

	override fun onCompleted(userJson: JSONObject?, response: GraphResponse?) {
		Log.d("$LOG_TAG - GetUserDetails completed")

		// The pair holds the error JSON first and the success JSON second, which is why the order
		// is swapped when onUserResult is called.
		var error: Pair<String, String>

		response?.error?.let {
			it.toLoginError().toJson()
					.also { Log.w("$LOG_TAG - $it") }
					.let { error = Pair(it, "")  }
		} ?: run {
			userJson.addAccessToken()
					// The result carries the access token, so only its arrival is logged
					.also { Log.i("$LOG_TAG - User details received") }
					.let {  error = Pair("", it.toString()) }
		}

		onUserResult(error.second, error.first)
	}

	/**
	 * A null user object is replaced by an empty one. If building the token JSON throws
	 * JSONException, the object comes back without the accessToken key.
	 */
	private fun JSONObject?.addAccessToken(): JSONObject = (this ?: JSONObject()).apply {
		try {
			val currentAccessToken = accessTokenService.currentAccessToken
			put("accessToken", JSONObject(gson.toJson(currentAccessToken)))
		} catch (e: JSONException) {
			e.printStackTrace()
		}
	}

	private fun FacebookLoginError.toJson(): String = gson.toJson(this)

	abstract fun onUserResult(resultJson: String, errorJson: String)

	companion object {
		private const val LOG_TAG = "GraphRequestCallback"
	}
}
