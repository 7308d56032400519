// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth (not served on Maven
// Central): anonymous sign-in always succeeds with one anonymous user per process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser user;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (user == null) {
            // Fresh uid per process; Firebase keeps it across restarts.
            user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        }
        final FirebaseUser signedIn = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return signedIn;
            }
        });
    }
}
