/*
 * Stand-in for Google Play services' sign-in entry point (com.google.android.gms.auth.api.signin,
 * play-services-auth, not served here; its GoogleSignInAccount and GoogleSignInOptions are the
 * real ones from play-services-base). Per application it keeps the Google account on the device
 * (none unless a test's own call sets one) and the account of the last sign-in, and reads the
 * result that the sign-in screen returns.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class GoogleSignIn {
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_STATUS = "googleSignInStatus";

    private static final Map<Context, GoogleSignInAccount> deviceAccounts = new WeakHashMap<>();
    /**
     * Kept in memory only, so it is lost with the process; Google Play services stores the last
     * account on disk.
     */
    private static final Map<Context, GoogleSignInAccount> signedIn = new WeakHashMap<>();

    private GoogleSignIn() {
    }

    /** Puts a Google account on the device, for the sign-in screen to offer. */
    public static void setDeviceAccount(Context context, String id, String email, String givenName, String familyName, Uri photoUrl) {
        deviceAccounts.put(context.getApplicationContext(), account(id, null, email, givenName, familyName, photoUrl));
    }

    /** Signs the device's account in for the options: a freshly minted ID token when they ask for one. Null when there is no account. */
    static GoogleSignInAccount signIn(Context context, GoogleSignInOptions options) {
        GoogleSignInAccount device = deviceAccounts.get(context.getApplicationContext());
        if (device == null) {
            return null;
        }
        // A made-up token of the client id, a dot and a random UUID; a real ID token is a signed
        // JWT.
        String idToken = options.isIdTokenRequested() ? options.getServerClientId() + "." + UUID.randomUUID() : null;
        GoogleSignInAccount account = account(device.getId(), idToken, device.getEmail(), device.getGivenName(), device.getFamilyName(), device.getPhotoUrl());
        signedIn.put(context.getApplicationContext(), account);
        return account;
    }

    /** The real account class's own factory: id, ID token, e-mail, display name, names, photo, expiry (s), obfuscated id, scopes. */
    private static GoogleSignInAccount account(String id, String idToken, String email, String givenName, String familyName, Uri photoUrl) {
        return GoogleSignInAccount.zaa(id, idToken, email, givenName + " " + familyName, givenName, familyName, photoUrl,
                System.currentTimeMillis() / 1000 + 3600, id, new HashSet<>());
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn.get(context.getApplicationContext());
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account != null) {
            return Tasks.forResult(account);
        }
        int status = data == null ? CommonStatusCodes.INTERNAL_ERROR : data.getIntExtra(EXTRA_STATUS, CommonStatusCodes.INTERNAL_ERROR);
        return Tasks.forException(new ApiException(new Status(status)));
    }
}
