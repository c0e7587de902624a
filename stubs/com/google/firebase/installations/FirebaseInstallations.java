// Stand-in for Firebase Installations (the service is absent here): the installation id is minted
// fresh on first request and kept until deleted.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();
    private String id;

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getId() {
        if (id == null) {
            // A UUID, not Firebase's 22-character id, and lost when the process ends.
            id = UUID.randomUUID().toString();
        }
        return Tasks.forResult(id);
    }

    public synchronized Task<Void> delete() {
        id = null;
        return Tasks.forResult(null);
    }
}
