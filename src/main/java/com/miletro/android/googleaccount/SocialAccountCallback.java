/*
 * Receives results from SocialAccountClient, where data and error are JSON strings or empty.
 */
package com.miletro.android.googleaccount;

public interface SocialAccountCallback {
    void statusRequestComplete(String data, String error);

    void signInComplete(String data, String error);

    void signOutComplete(String error);

    void revoked(String error);
}
