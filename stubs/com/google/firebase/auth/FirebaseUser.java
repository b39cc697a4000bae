// Stand-in for com.google.firebase.auth.FirebaseUser from the Firebase Auth SDK, which is not
// available here. A user signed in on this machine, identified by its uid.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
