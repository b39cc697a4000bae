// Stand-in for com.google.firebase.firestore.DocumentReference from the Firestore SDK, which is not
// available here. A document path in the in-memory store of FirebaseFirestore: get, set and delete
// work on that store and notify its snapshot listeners.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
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

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.join(path, collectionPath));
    }

    /** collection(String) under the decompiled name the app's Firestore data source calls. */
    public CollectionReference a(String collectionPath) {
        return collection(collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.documentSnapshot(path));
    }

    /** Replaces the document with data: a Map of fields, or an object whose fields are taken. */
    public Task<Void> set(Object data) {
        firestore.write(path, FirebaseFirestore.toMap(data));
        return Tasks.forResult((Void) null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult((Void) null);
    }

    /** delete() under the decompiled name the app's Firestore data source calls. */
    public Task<Void> b() {
        return delete();
    }

    /**
     * Delivers the document now and then after every write to it, on the stand-in's event
     * thread, until removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, true, listener);
    }
}
