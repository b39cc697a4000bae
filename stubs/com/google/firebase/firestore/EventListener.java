// Stand-in for com.google.firebase.firestore.EventListener from the Firestore SDK, which is not
// available here. Receives each snapshot, or an error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
