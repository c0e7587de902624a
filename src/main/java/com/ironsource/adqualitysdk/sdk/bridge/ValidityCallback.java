/*
 * Receives the expiry result for one request and, when allowed, starts SdkUtils.validateAsync with
 * the message, request, key and callback it was given.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ValidityCallback implements AsyncStorage.BooleanCallback {
    private Callback callback;
    final EventTracker owner;
    private String message;
    private Models request;
    private String key;

    ValidityCallback(EventTracker owner, String message, Models request, String key, Callback callback) {
        this.owner = owner;
        this.message = message;
        this.request = request;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean expired) {
        // Goes on only when ConfigManager reports valid and the entry is missing or stale; in any
        // other case the result is dropped and this class never calls callback.
        if (ConfigManager.getInstance().isValid() && expired) {
            SdkUtils.validateAsync(new ValidatedTask(this), message, request, key, callback);
        }
    }
}
