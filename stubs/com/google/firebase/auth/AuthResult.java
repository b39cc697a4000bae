// Stand-in for com.google.firebase.auth.AuthResult from the Firebase Auth SDK, which is not
// available here. The result of a sign-in: the user it signed in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
