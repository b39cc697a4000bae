// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot from the Firestore SDK, which
// is not available here. A document snapshot taken as part of a collection snapshot.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
