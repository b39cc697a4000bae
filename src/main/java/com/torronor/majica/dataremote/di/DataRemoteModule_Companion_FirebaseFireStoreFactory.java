/*
 * Wraps DataRemoteModule.Companion.firebaseFireStore in a Provider<FirebaseFirestore>; get and the
 * static firebaseFireStore take the same path, and create reuses one instance held in
 * InstanceHolder.
 */
package com.torronor.majica.dataremote.di;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

import javax.inject.Provider;

public final class DataRemoteModule_Companion_FirebaseFireStoreFactory implements Provider<FirebaseFirestore> {
    public static DataRemoteModule_Companion_FirebaseFireStoreFactory create() {
        return DataRemoteModule_Companion_FirebaseFireStoreFactory.InstanceHolder.INSTANCE;
    }

    public static FirebaseFirestore firebaseFireStore() {
        // Nothing is cached here; every get calls the module again and throws NullPointerException
        // if it yields null.
        return Objects.requireNonNull(DataRemoteModule.Companion.firebaseFireStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseFirestore get() {
        return firebaseFireStore();
    }

    public static final class InstanceHolder {
        /**
         * Built when the holder class is first accessed.
         */
        private static final DataRemoteModule_Companion_FirebaseFireStoreFactory INSTANCE = new DataRemoteModule_Companion_FirebaseFireStoreFactory();

        private InstanceHolder() {
        }
    }
}
