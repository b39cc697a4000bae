// Stand-in for com.google.firebase.firestore.QuerySnapshot from the Firestore SDK, which is not
// available here. The documents of one collection of the in-memory store, and the changes since the
// listener's previous snapshot (all documents as ADDED in the first one).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = Collections.unmodifiableList(new ArrayList<DocumentSnapshot>(documents));
        this.changes = Collections.unmodifiableList(new ArrayList<>(changes));
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }
}
