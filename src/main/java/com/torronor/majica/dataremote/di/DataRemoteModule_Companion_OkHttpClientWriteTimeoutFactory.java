/*
 * Supplies the write timeout from DataRemoteModule.Companion.okHttpClientWriteTimeout through
 * Provider<Long>; the static method and get both read the module directly.
 */
package com.torronor.majica.dataremote.di;

import javax.inject.Provider;

public final class DataRemoteModule_Companion_OkHttpClientWriteTimeoutFactory implements Provider<Long> {
    public static DataRemoteModule_Companion_OkHttpClientWriteTimeoutFactory create() {
        // Always the same instance, created when InstanceHolder is first initialized.
        return DataRemoteModule_Companion_OkHttpClientWriteTimeoutFactory.InstanceHolder.INSTANCE;
    }

    public static long okHttpClientWriteTimeout() {
        return DataRemoteModule.Companion.okHttpClientWriteTimeout();
    }

    @Override
    public Long get() {
        // The long result is autoboxed to Long here.
        return okHttpClientWriteTimeout();
    }

    public static final class InstanceHolder {
        private static final DataRemoteModule_Companion_OkHttpClientWriteTimeoutFactory INSTANCE = new DataRemoteModule_Companion_OkHttpClientWriteTimeoutFactory();

        private InstanceHolder() {
        }
    }
}
