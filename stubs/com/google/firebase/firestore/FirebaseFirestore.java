// Stand-in for com.google.firebase.firestore.FirebaseFirestore from the Firestore SDK, which is not
// available here. The database is kept in memory on this machine for the life of the process:
// documents are stored by path, reads return what was set, and snapshot listeners are told of
// every write to the document or collection they watch. Nothing leaves the process.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All writes go into one map behind a lock and reach the matching listeners through a single
 * executor; unlike the SDK, which keeps an offline cache on disk by default, nothing is written to
 * disk.
 */
public class FirebaseFirestore {
    static final Gson GSON = new Gson();

    private static FirebaseFirestore instance;

    private final Object lock = new Object();
    /** Document path to fields, in the order the documents were first written. */
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    /**
     * Snapshots go out on one thread of their own, in the order of the writes, never inside the
     * caller's set/delete/addSnapshotListener call.
     */
    private final ExecutorService events = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firestore-stand-in-events");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseFirestore() {
    }

    /**
     * Needs no initialized FirebaseApp, unlike the SDK's getInstance(), which throws
     * IllegalStateException when the default app is missing.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        // Only empty paths are rejected here, whereas the SDK also throws IllegalArgumentException
        // for a collection path with an even number of segments or a document path with an odd
        // number.
        return new CollectionReference(this, trimSlashes(collectionPath));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, trimSlashes(documentPath));
    }

    /**
     * The app's Firestore data source calls this decompiled no-argument name and then document(id)
     * on the result; here it is the root of the database, so a().e(id) is the top-level document
     * "id" and a().e(id).a("screen") its "screen" collection.
     */
    public CollectionReference a() {
        return new CollectionReference(this, "");
    }

    // ---- store ----

    private static final class Registration implements ListenerRegistration {
        final FirebaseFirestore owner;
        final String path;
        final boolean document;
        final EventListener<Object> listener;
        volatile boolean active = true;

        @SuppressWarnings("unchecked")
        Registration(FirebaseFirestore owner, String path, boolean document, EventListener<?> listener) {
            this.owner = owner;
            this.path = path;
            this.document = document;
            this.listener = (EventListener<Object>) listener;
        }

        @Override
        public void remove() {
            owner.unregister(this);
        }
    }

    ListenerRegistration listen(String path, boolean document, EventListener<?> listener) {
        Registration registration = new Registration(this, path, document, listener);
        synchronized (lock) {
            registrations.add(registration);
            Object first;
            if (document) {
                first = documentSnapshot(path);
            } else {
                List<QueryDocumentSnapshot> docs = collectionDocuments(path);
                List<DocumentChange> changes = new ArrayList<>();
                for (QueryDocumentSnapshot doc : docs) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
                }
                first = new QuerySnapshot(docs, changes);
            }
            deliver(registration, first);
        }
        return registration;
    }

    private void unregister(Registration registration) {
        synchronized (lock) {
            registration.active = false;
            registrations.remove(registration);
        }
    }

    private void deliver(final Registration registration, final Object snapshot) {
        events.execute(() -> {
            if (registration.active) {
                registration.listener.onEvent(snapshot, null);
            }
        });
    }

    /** Stores data at path (null deletes) and tells the listeners of the document and its collection. */
    void write(String path, Map<String, Object> data) {
        synchronized (lock) {
            Map<String, Object> before = documents.get(path);
            if (data == null) {
                if (before == null) {
                    return;
                }
                documents.remove(path);
            } else {
                documents.put(path, copyMap(data));
            }
            DocumentChange.Type type = before == null ? DocumentChange.Type.ADDED
                    : data == null ? DocumentChange.Type.REMOVED : DocumentChange.Type.MODIFIED;
            String id = lastSegment(path);
            QueryDocumentSnapshot changed = new QueryDocumentSnapshot(id, copyMap(data != null ? data : before));
            String parent = parentOf(path);
            for (Registration registration : new ArrayList<>(registrations)) {
                if (registration.document && registration.path.equals(path)) {
                    deliver(registration, documentSnapshot(path));
                } else if (!registration.document && registration.path.equals(parent)) {
                    deliver(registration, new QuerySnapshot(collectionDocuments(parent),
                            Collections.singletonList(new DocumentChange(type, changed))));
                }
            }
        }
    }

    DocumentSnapshot documentSnapshot(String path) {
        synchronized (lock) {
            Map<String, Object> data = documents.get(path);
            return new DocumentSnapshot(lastSegment(path), data == null ? null : copyMap(data));
        }
    }

    QuerySnapshot collectionSnapshot(String path) {
        synchronized (lock) {
            return new QuerySnapshot(collectionDocuments(path), Collections.<DocumentChange>emptyList());
        }
    }

    private List<QueryDocumentSnapshot> collectionDocuments(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        // Documents come back in first-write order, while Firestore orders query results by
        // document ID by default.
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            if (parentOf(entry.getKey()).equals(collectionPath)) {
                result.add(new QueryDocumentSnapshot(lastSegment(entry.getKey()), copyMap(entry.getValue())));
            }
        }
        return result;
    }

    // ---- paths and values ----

    static String join(String parent, String child) {
        String trimmed = trimSlashes(child);
        return parent.isEmpty() ? trimmed : parent + "/" + trimmed;
    }

    private static String trimSlashes(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        if (start == end) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        return path.substring(start, end);
    }

    private static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    private static String lastSegment(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** A Map is taken field by field; any other object by its fields, through Gson. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        if (data instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                result.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return result;
        }
        // Gson turns every number into a Double, so a field of 3 reads back as 3.0, unlike the
        // SDK, which keeps integers as Long.
        return GSON.fromJson(GSON.toJsonTree(data), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
    }

    static Map<String, Object> copyMap(Map<String, Object> source) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), copyValue(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                copy.add(copyValue(item));
            }
            return copy;
        }
        return value;
    }
}
