/*
 * Stand-in for the Facebook SDK's access token (com.facebook.AccessToken; the SDK is a sign-in
 * service, not used here): the token minted by a login, the user it was issued for and the granted
 * permissions; none is current until a login succeeds.
 */
package com.facebook;

import java.util.Set;

public class AccessToken {
    /**
     * Memory only; the Facebook SDK also saves the current token across app restarts.
     */
    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Set<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = permissions;
    }

    public static AccessToken getCurrentAccessToken() { return currentAccessToken; }

    public static void setCurrentAccessToken(AccessToken accessToken) { currentAccessToken = accessToken; }

    public String getUserId() { return userId; }

    public Set<String> getPermissions() { return permissions; }
}
