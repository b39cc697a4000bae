/*
 * Supplies the v1Name string from DataRemoteModule.Companion.v1Name() through a stateless
 * provider, so create() hands out one shared instance.
 */
package com.torronor.majica.dataremote2.di;

import java.util.Objects;

public final class DataRemoteModule_Companion_V1NameFactory implements javax.inject.Provider {

    public static final class InstanceHolder {
        /**
         * The JVM builds this once, the first time InstanceHolder is used.
         */
        private static final DataRemoteModule_Companion_V1NameFactory INSTANCE = new DataRemoteModule_Companion_V1NameFactory();

        private InstanceHolder() {
        }

        public static DataRemoteModule_Companion_V1NameFactory instance() {
            return INSTANCE;
        }
    }

    public static DataRemoteModule_Companion_V1NameFactory create() {
        return InstanceHolder.instance();
    }

    public static String v1Name() {
        // A null result throws NullPointerException instead of being injected.
        return Objects.requireNonNull(DataRemoteModule.Companion.v1Name(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // Nothing is cached, so every get() calls the module method again.
        return v1Name();
    }
}
