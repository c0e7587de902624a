/* Stand-in for the Facebook SDK's login result (com.facebook.login.LoginResult; the SDK is a sign-in service, not used here). */
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

/**
 * No getters, unlike the Facebook SDK's LoginResult.
 */
public class LoginResult {
    private final AccessToken accessToken;
    private final Set<String> recentlyGrantedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        this.accessToken = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }
}
