/*
 * Makes the FirebaseAuth from DataRemoteModule.Companion.firebaseAuth available as a provider,
 * with every create call returning the same holder-kept instance.
 */
package com.torronor.majica.dataremote.di;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import javax.inject.Provider;

public final class DataRemoteModule_Companion_FirebaseAuthFactory implements Provider<FirebaseAuth> {
    public static DataRemoteModule_Companion_FirebaseAuthFactory create() {
        return DataRemoteModule_Companion_FirebaseAuthFactory.InstanceHolder.INSTANCE;
    }

    public static FirebaseAuth firebaseAuth() {
        // Each call goes back to the module, so whether the same FirebaseAuth comes back depends
        // on the module; a null result raises NullPointerException.
        return Objects.requireNonNull(DataRemoteModule.Companion.firebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseAuth get() {
        return firebaseAuth();
    }

    public static final class InstanceHolder {
        private static final DataRemoteModule_Companion_FirebaseAuthFactory INSTANCE = new DataRemoteModule_Companion_FirebaseAuthFactory();

        private InstanceHolder() {
        }
    }
}
