/*
 * Builds and sends one Graph API me request per call, using whichever token is current when it is
 * called.
 */
package com.miletro.android.facebooklogin.user

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest

/**
 * Asks the Graph API for the given fields of the logged-in user; the callback gets the answer on
 * the main thread.
 */
class UserDetailsRequester {
	fun makeUserGraphRequest(fields: Array<String>?, callback: GraphRequest.GraphJSONObjectCallback) {
		val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback)
		// Fields are sent comma-joined, e.g. ["id","name"] becomes "id,name"; null fields store a
		// null parameter value.
		request.parameters = Bundle().apply { putString("fields", fields?.joinToString(",")) }
		request.executeAsync()
	}
}
