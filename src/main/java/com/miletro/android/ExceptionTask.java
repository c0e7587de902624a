/*
 * Throws a RuntimeException carrying the given message after a half-second background wait. It
 * throws on the background thread, or on the main thread in onPostExecute when the flag is set.
 */
package com.miletro.android;

import android.os.AsyncTask;
import android.util.Log;

class ExceptionTask extends AsyncTask<Void, Void,Void> {
    private Boolean _executeOnMainThread;
    private String _message;

    public ExceptionTask(String message, Boolean executeOnMainThread) {
        _executeOnMainThread = executeOnMainThread;
        _message = message;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Log.d("PM_UTILITY", "Running in background");

        // slight delay before throwing exception
        try {
            // An interruption only prints its stack trace, and the task carries on.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!_executeOnMainThread) {
            Log.d("PM_UTILITY", "Throw in thread");
            throw new RuntimeException(_message);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // An exception thrown here surfaces on the main thread.
        if (_executeOnMainThread) {
            Log.d("PM_UTILITY", "Throw in main thread");
            throw new RuntimeException(_message);
        }
    }
}
