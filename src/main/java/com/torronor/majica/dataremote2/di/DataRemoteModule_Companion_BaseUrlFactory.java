/*
 * Supplies the base URL string from DataRemoteModule.Companion.baseUrl() through a stateless
 * provider, so create() hands out one shared instance.
 */
package com.torronor.majica.dataremote2.di;

import java.util.Objects;

public final class DataRemoteModule_Companion_BaseUrlFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        /**
         * The JVM builds this once, the first time InstanceHolder is used.
         */
        private static final DataRemoteModule_Companion_BaseUrlFactory INSTANCE = new DataRemoteModule_Companion_BaseUrlFactory();

        private InstanceHolder() {
        }

        public static DataRemoteModule_Companion_BaseUrlFactory instance() {
            return INSTANCE;
        }
    }

    public static DataRemoteModule_Companion_BaseUrlFactory create() {
        return InstanceHolder.instance();
    }

    public static String baseUrl() {
        // A null result throws NullPointerException instead of being injected.
        return Objects.requireNonNull(DataRemoteModule.Companion.baseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // Nothing is cached, so every get() calls the module method again.
        return baseUrl();
    }
}
