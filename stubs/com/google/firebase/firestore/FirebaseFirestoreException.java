// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException from the Firestore SDK,
// which is not available here. The error type handed to snapshot listeners; the in-memory store
// of this stand-in never fails, so it is only ever seen as null there.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
