// Stand-in for com.google.firebase.firestore.ListenerRegistration from the Firestore SDK, which is
// not available here. Removing it stops further snapshots to its listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
