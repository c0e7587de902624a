/*
 * Holds a snapshot of a signed-in Google account in private final fields, which
 * SocialAccountClient turns into JSON with Gson for its callbacks.
 */
package com.miletro.android.googleaccount;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SocialAccount {
    private final String id;
    private final String idToken;
    private final String givenName;
    private final String familyName;
    private final String displayName;
    private final String email;
    private final String photoUrl;
    private final Account account;

    public SocialAccount(GoogleSignInAccount account) {
        this.id = account.getId();
        this.idToken = account.getIdToken();
        this.givenName = account.getGivenName();
        this.familyName = account.getFamilyName();
        this.displayName = account.getDisplayName();
        this.email = account.getEmail();

        Uri photo = account.getPhotoUrl();
        // Gson skips null fields by default, so the empty string keeps photoUrl present in the
        // JSON.
        if (photo != null) this.photoUrl = photo.toString();
        else this.photoUrl = "";

        this.account = account.getAccount();
    }
}
