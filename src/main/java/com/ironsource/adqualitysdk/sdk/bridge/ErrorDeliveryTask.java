/*
 * Passes a stored error message to Callback.onError when run; the key given to the constructor is
 * not kept.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ErrorDeliveryTask extends SafeRunnable {
    private Callback callback;
    private String message;

    ErrorDeliveryTask(Callback callback, String key, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void safeRun() {
        this.callback.onError(message);
    }
}
