// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the service is absent here): the push
// token is minted fresh on first request and kept for the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            // A UUID, unlike the token that the FCM server issues, and lost when the process ends.
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }
}
