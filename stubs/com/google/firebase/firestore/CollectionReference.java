// Stand-in for com.google.firebase.firestore.CollectionReference from the Firestore SDK, which is
// not available here. A collection path in the in-memory store of FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, FirebaseFirestore.join(path, documentPath));
    }

    /** document(String) under the decompiled name the app's Firestore data source calls. */
    public DocumentReference e(String documentPath) {
        return document(documentPath);
    }

    /** The collection's documents as stored now; the returned task is already complete. */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.collectionSnapshot(path));
    }

    /**
     * Delivers the collection's documents now (each as ADDED) and then a snapshot on every later
     * write to one of its documents, on the stand-in's event thread, until removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(path, false, listener);
    }
}
