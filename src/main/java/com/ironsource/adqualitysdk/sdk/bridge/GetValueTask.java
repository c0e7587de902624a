/*
 * Runs on the storage thread to read one key from the store, then posts the value to the callback
 * through JsBridge using DeliverValueTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class GetValueTask extends SafeRunnable {
    final AsyncStorage.StringCallback callback;
    private AsyncStorage storage;
    private String key;

    GetValueTask(AsyncStorage storage, String key, AsyncStorage.StringCallback callback) {
        this.storage = storage;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        String value = storage.getString(key);
        JsBridge.post(new DeliverValueTask(this, value));
    }
}
