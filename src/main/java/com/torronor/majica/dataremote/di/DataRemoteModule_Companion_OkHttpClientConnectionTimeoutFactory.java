/*
 * Provides the connection timeout from DataRemoteModule.Companion.okHttpClientConnectionTimeout as
 * a Provider<Long>, sharing one holder-kept instance across create calls.
 */
package com.torronor.majica.dataremote.di;

import javax.inject.Provider;

public final class DataRemoteModule_Companion_OkHttpClientConnectionTimeoutFactory implements Provider<Long> {
    public static DataRemoteModule_Companion_OkHttpClientConnectionTimeoutFactory create() {
        return DataRemoteModule_Companion_OkHttpClientConnectionTimeoutFactory.InstanceHolder.INSTANCE;
    }

    public static long okHttpClientConnectionTimeout() {
        // The module returns a primitive long, so unlike the object-valued providers there is no
        // null check.
        return DataRemoteModule.Companion.okHttpClientConnectionTimeout();
    }

    @Override
    public Long get() {
        // Autoboxes to Long for Provider<Long>.
        return okHttpClientConnectionTimeout();
    }

    public static final class InstanceHolder {
        private static final DataRemoteModule_Companion_OkHttpClientConnectionTimeoutFactory INSTANCE = new DataRemoteModule_Companion_OkHttpClientConnectionTimeoutFactory();

        private InstanceHolder() {
        }
    }
}
