/*
 * Forwards Firestore snapshot events for popup screens to one of two onSnapshot handlers. Each
 * handler receives the data source, a document key and the producer scope of the flow being fed.
 * Which handler runs is fixed at construction by the kind field, so a single listener class serves
 * both the listen-again path and the subscribe path.
 */
package com.torronor.majica.dataremote.datasource;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class DocumentSnapshotListener implements sg.d_2 {
    // 0 forwards to the listen-again callback, 1 to the subscribe callback
    public final int kind;
    public final FireStoreRemoteDataSourceImpl dataSource;
    public final String key;
    public final kotlinx.coroutines.channels.ProducerScope scope;

    /**
     * Takes its arguments in the order (dataSource, key, scope) and sets kind to 0.
     */
    public DocumentSnapshotListener(FireStoreRemoteDataSourceImpl dataSource, String key, kotlinx.coroutines.channels.ProducerScope scope) {
        this.kind = 0;
        this.dataSource = dataSource;
        this.key = key;
        this.scope = scope;
    }

    /**
     * The arguments are reordered to (key, scope, dataSource), which makes the overload distinct
     * and sets kind to 1.
     */
    public DocumentSnapshotListener(String key, kotlinx.coroutines.channels.ProducerScope scope, FireStoreRemoteDataSourceImpl dataSource) {
        this.kind = 1;
        this.key = key;
        this.scope = scope;
        this.dataSource = dataSource;
    }

    @Override
    public final void a(Object object, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.kind) {
            case 0:
                FireStoreRemoteDataSourceImpl$listenerPopupScreenAgain$1.onSnapshot(this.dataSource, this.key, this.scope, (com.google.firebase.firestore.f_2) object, firebaseFirestoreException);
                return;
            default:
                FireStoreRemoteDataSourceImpl$subscribePopupScreen$1.onSnapshot(this.key, this.scope, this.dataSource, (com.google.firebase.firestore.f_2) object, firebaseFirestoreException);
                return;
        }
    }
}
