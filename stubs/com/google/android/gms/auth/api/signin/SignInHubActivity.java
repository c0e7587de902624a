/*
 * Stand-in for Google Play services' sign-in screen (play-services-auth, not served here): a plain
 * Activity that signs in the Google account on the device and ends with it, or ends cancelled
 * (status 12501, sign-in cancelled) when the device has none.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    static final String EXTRA_OPTIONS = "googleSignInOptions";
    private static final int SIGN_IN_CANCELLED = 12501;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInOptions options = getIntent().getParcelableExtra(EXTRA_OPTIONS);
        // Signs in at once, with no account picker or consent screen such as Play services shows.
        GoogleSignInAccount account = GoogleSignIn.signIn(this, options);
        if (account == null) {
            setResult(RESULT_CANCELED, new Intent().putExtra(GoogleSignIn.EXTRA_STATUS, SIGN_IN_CANCELLED));
        } else {
            setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account));
        }
        finish();
    }
}
