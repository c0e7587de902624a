// Stand-in for Firebase Analytics (the service is absent here): the app instance id is minted fresh
// on first request and kept for the process.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /**
     * Firebase keeps the id across restarts; here each new process mints another.
     */
    private String appInstanceId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized Task<String> getAppInstanceId() {
        if (appInstanceId == null) {
            appInstanceId = UUID.randomUUID().toString();
        }
        return Tasks.forResult(appInstanceId);
    }
}
