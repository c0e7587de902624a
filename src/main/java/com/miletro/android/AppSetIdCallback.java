/*
 * Receives the outcome of an app set ID lookup: the ID and its scope, or unavailability.
 */
package com.miletro.android;

public interface AppSetIdCallback {
    public abstract void onAppSetIdRetrieved(String id, int scope);
    public abstract void onAppSetIdNotSupported();
}
