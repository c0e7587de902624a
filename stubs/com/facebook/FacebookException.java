/* Stand-in for the Facebook SDK's exception (com.facebook.FacebookException; the SDK is a sign-in service, not used here). */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
