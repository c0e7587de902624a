/*
 * Stand-in for the Facebook SDK's Graph request error (com.facebook.FacebookRequestError; the SDK
 * is a sign-in service, not used here): the code, type, category and message that the stand-in
 * Graph request gives; the fields it never fills read as unset (-1 or null).
 */
package com.facebook;

public class FacebookRequestError {
    public enum Category {
        LOGIN_RECOVERABLE
    }

    private final int errorCode;
    private final String errorType;
    private final Category category;
    private final String errorMessage;

    FacebookRequestError(int errorCode, String errorType, Category category, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.category = category;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public int getSubErrorCode() { return -1; }

    public String getErrorType() { return errorType; }

    public Category getCategory() { return category; }

    public String getErrorMessage() { return errorMessage; }

    public String getErrorRecoveryMessage() { return null; }

    public String getErrorUserMessage() { return null; }

    public String getErrorUserTitle() { return null; }

    /**
     * Always null here; the Facebook SDK gives a FacebookException describing the error.
     */
    public FacebookException getException() { return null; }
}
