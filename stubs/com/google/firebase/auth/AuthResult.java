// Stand-in for Firebase Authentication's com.google.firebase.auth.AuthResult (not served on Maven
// Central): the result of a sign-in, holding the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
