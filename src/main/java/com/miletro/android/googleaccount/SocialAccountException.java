/*
 * Carries a sign-in failure's message, localized message, status code, stack trace and cause for
 * SocialAccountClient to serialize into its error JSON.
 */
package com.miletro.android.googleaccount;

import com.google.android.gms.common.api.ApiException;

public class SocialAccountException {

    private final String message;
    private final String localisedMessage;
    private final int statusCode;
    private final StackTraceElement[] stackTrace;
    private final Throwable cause;

    public SocialAccountException(ApiException exception) {
        this.message = exception.getMessage();
        this.localisedMessage = exception.getLocalizedMessage();
        this.statusCode = exception.getStatusCode();
        this.stackTrace = exception.getStackTrace();
        this.cause = exception.getCause();
    }

    /**
     * Used for failures without an ApiException, and fields with no source stay null, which Gson
     * omits by default.
     */
    public SocialAccountException(int code, String message) {
        this.message = message;
        this.localisedMessage = null;
        this.statusCode = code;
        this.stackTrace = null;
        this.cause = null;
    }
}
