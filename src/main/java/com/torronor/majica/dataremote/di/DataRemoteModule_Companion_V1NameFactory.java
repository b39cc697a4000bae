/*
 * Provides the string from DataRemoteModule.Companion.v1Name as a Provider<String>, reused through
 * one instance held in InstanceHolder.
 */
package com.torronor.majica.dataremote.di;

import java.util.Objects;

import javax.inject.Provider;

public final class DataRemoteModule_Companion_V1NameFactory implements Provider<String> {
    public static DataRemoteModule_Companion_V1NameFactory create() {
        return DataRemoteModule_Companion_V1NameFactory.InstanceHolder.INSTANCE;
    }

    public static String v1Name() {
        // A null value throws NullPointerException; the string is fetched from the module on every
        // call.
        return Objects.requireNonNull(DataRemoteModule.Companion.v1Name(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return v1Name();
    }

    public static final class InstanceHolder {
        /**
         * Created once, by class initialization.
         */
        private static final DataRemoteModule_Companion_V1NameFactory INSTANCE = new DataRemoteModule_Companion_V1NameFactory();

        private InstanceHolder() {
        }
    }
}
