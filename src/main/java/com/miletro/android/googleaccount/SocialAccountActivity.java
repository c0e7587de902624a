/*
 * Relay activity that runs Google sign-in for a result and feeds the outcome to
 * SocialAccountClient.sharedInstance. It must be started with the sign-in intent as an
 * EXTRA_INTENT parcelable; the rest happens in the two lifecycle callbacks.
 */
package com.miletro.android.googleaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

/**
 * Started by SocialAccountClient with the sign-in intent in EXTRA_INTENT: launches it for a result
 * and hands that result to the shared client as an interactive sign-in, then closes.
 */
public class SocialAccountActivity extends Activity {
    private static final int RC_SIGN_IN = 9001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation, so a recreated activity waits for the pending result
        // instead of launching sign-in again.
        if (savedInstanceState == null) {
            Intent signInIntent = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A null data intent is reported as an error together with the result code, since
            // there is no account task to parse.
            if (data != null) {
                SocialAccountClient.sharedInstance.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data), true);
            } else {
                SocialAccountClient.sharedInstance.handleOnActivityResultError(resultCode, "Sign in ended without a result");
            }
            // Finishes only for its own request code; any other result leaves it open.
            finish();
        }
    }
}
