// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseUser (not served on Maven
// Central): the anonymous user with its uid.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
