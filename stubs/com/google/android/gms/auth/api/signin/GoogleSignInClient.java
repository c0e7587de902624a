/*
 * Stand-in for Google Play services' sign-in client (com.google.android.gms.auth.api.signin,
 * play-services-auth, not served here): its sign-in intent opens the stand-in sign-in screen with
 * the options, and a silent sign-in gives the last signed-in account again, or fails with
 * SIGN_IN_REQUIRED.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class).putExtra(SignInHubActivity.EXTRA_OPTIONS, options);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount last = GoogleSignIn.getLastSignedInAccount(activity);
        if (last == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        // Returns the stored account without checking its expiry or the options; Play services
        // refreshes an expired one.
        return Tasks.forResult(last);
    }
}
