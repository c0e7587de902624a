/*
 * Runs on the storage thread to test whether the key's timestamp is missing or at least maxAge
 * old, then posts that boolean to the callback through JsBridge using DeliverBooleanTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ExistsTask extends SafeRunnable {
    final AsyncStorage.BooleanCallback callback;
    private AsyncStorage storage;
    private String key;
    private long maxAge;

    ExistsTask(AsyncStorage storage, String key, long maxAge, AsyncStorage.BooleanCallback callback) {
        this.storage = storage;
        this.key = key;
        this.maxAge = maxAge;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        boolean expired = storage.isExpired(key, maxAge);
        JsBridge.post(new DeliverBooleanTask(this, expired));
    }
}
