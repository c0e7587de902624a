/*
 * Callbacks for background unzip progress as a 0–1 fraction, for completion, and for failure text.
 */
package com.miletro.android;

public interface UnzipListener {

    void onProgressUpdated(float progress);

    void onComplete();

    void onFailure(String message);
}
