/*
 * Exposes DataRemoteModule.Companion.baseUrl as a Provider<String>; create always hands back the
 * one shared instance kept in InstanceHolder.
 */
package com.torronor.majica.dataremote.di;

import java.util.Objects;

import javax.inject.Provider;

public final class DataRemoteModule_Companion_BaseUrlFactory implements Provider<String> {
    public static DataRemoteModule_Companion_BaseUrlFactory create() {
        // The JVM initializes the holder class on first use, so the single instance is built only
        // when create is first called.
        return DataRemoteModule_Companion_BaseUrlFactory.InstanceHolder.INSTANCE;
    }

    public static String baseUrl() {
        // The URL is fetched from the module on every call with no caching here, and a null value
        // throws NullPointerException.
        return Objects.requireNonNull(DataRemoteModule.Companion.baseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return baseUrl();
    }

    public static final class InstanceHolder {
        private static final DataRemoteModule_Companion_BaseUrlFactory INSTANCE = new DataRemoteModule_Companion_BaseUrlFactory();

        private InstanceHolder() {
        }
    }
}
