/*
 * Stand-in for the Facebook SDK's Graph request (com.facebook.GraphRequest; the SDK is a sign-in
 * service, not used here). Only the "me" request: answered on the main thread with the requested
 * fields of the user that the access token was issued for (the user on the login screen), or with
 * an OAuthException error when there is no such token or user.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() { return parameters; }

    public void setParameters(Bundle parameters) { this.parameters = parameters; }

    /**
     * Returns nothing, where the Facebook SDK returns the GraphRequestAsyncTask it starts.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = execute();
            // A null callback throws here; the Facebook SDK skips the call when none is given.
            callback.onCompleted(response.getJSONObject(), response);
        });
    }

    private GraphResponse execute() {
        JSONObject user = FacebookActivity.user;
        if (accessToken == null || user == null || !accessToken.getUserId().equals(user.optString("id"))) {
            return new GraphResponse(null, new FacebookRequestError(190, "OAuthException",
                    FacebookRequestError.Category.LOGIN_RECOVERABLE, "An active access token must be used"));
        }
        JSONObject result = new JSONObject();
        String fields = parameters.getString("fields");
        try {
            result.put("id", user.getString("id"));
            for (String field : fields == null ? new String[0] : fields.split(",")) {
                if (user.has(field)) {
                    result.put(field, user.get(field));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new GraphResponse(result, null);
    }
}
