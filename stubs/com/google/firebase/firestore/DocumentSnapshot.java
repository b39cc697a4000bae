// Stand-in for com.google.firebase.firestore.DocumentSnapshot from the Firestore SDK, which is not
// available here. A copy of one document of the in-memory store (see FirebaseFirestore) as it was
// when the snapshot was taken; a missing document has no data.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the document's fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.copyMap(data);
    }

    /** getData() under the decompiled name the app's Firestore data source calls. */
    public Map<String, Object> f() {
        return getData();
    }

    /**
     * The fields mapped onto an instance of valueType (through Gson, by field name), or null when
     * the document does not exist.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        return FirebaseFirestore.GSON.fromJson(FirebaseFirestore.GSON.toJsonTree(data), valueType);
    }
}
