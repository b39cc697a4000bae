/*
 * Provides the read timeout from DataRemoteModule.Companion.okHttpClientReadTimeout as a
 * Provider<Long>, with create returning a single shared instance.
 */
package com.torronor.majica.dataremote.di;

import javax.inject.Provider;

public final class DataRemoteModule_Companion_OkHttpClientReadTimeoutFactory implements Provider<Long> {
    public static DataRemoteModule_Companion_OkHttpClientReadTimeoutFactory create() {
        return DataRemoteModule_Companion_OkHttpClientReadTimeoutFactory.InstanceHolder.INSTANCE;
    }

    public static long okHttpClientReadTimeout() {
        // A primitive long cannot be null, so no requireNonNull wraps this call.
        return DataRemoteModule.Companion.okHttpClientReadTimeout();
    }

    @Override
    public Long get() {
        // Boxed into a Long on each return.
        return okHttpClientReadTimeout();
    }

    public static final class InstanceHolder {
        private static final DataRemoteModule_Companion_OkHttpClientReadTimeoutFactory INSTANCE = new DataRemoteModule_Companion_OkHttpClientReadTimeoutFactory();

        private InstanceHolder() {
        }
    }
}
