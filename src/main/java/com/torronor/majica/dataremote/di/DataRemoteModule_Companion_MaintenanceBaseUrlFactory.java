/*
 * Provides the maintenance base URL string taken from
 * DataRemoteModule.Companion.maintenanceBaseUrl as a Provider<String>; create returns the one
 * instance held in InstanceHolder.
 */
package com.torronor.majica.dataremote.di;

import java.util.Objects;

import javax.inject.Provider;

public final class DataRemoteModule_Companion_MaintenanceBaseUrlFactory implements Provider<String> {
    public static DataRemoteModule_Companion_MaintenanceBaseUrlFactory create() {
        return DataRemoteModule_Companion_MaintenanceBaseUrlFactory.InstanceHolder.INSTANCE;
    }

    public static String maintenanceBaseUrl() {
        // A null URL fails here with NullPointerException and the given message; no value is kept
        // between calls, so each get asks the module again.
        return Objects.requireNonNull(DataRemoteModule.Companion.maintenanceBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return maintenanceBaseUrl();
    }

    public static final class InstanceHolder {
        private static final DataRemoteModule_Companion_MaintenanceBaseUrlFactory INSTANCE = new DataRemoteModule_Companion_MaintenanceBaseUrlFactory();

        private InstanceHolder() {
        }
    }
}
