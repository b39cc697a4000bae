// Stand-in for com.google.firebase.firestore.DocumentChange from the Firestore SDK, which is not
// available here. One document added to, changed in or removed from a collection since the
// listener's previous snapshot.
package com.google.firebase.firestore;

public class DocumentChange {
    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    /** The document after the change; for REMOVED, the document as it was before it. */
    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
