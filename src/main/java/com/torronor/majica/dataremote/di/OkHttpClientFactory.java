/*
 * Builds the OkHttpClient through DataRemoteModule.Companion.okHttpClient from an Android Context,
 * three timeout values and a HeaderAuthInterceptor, each drawn from its own injected provider. get
 * resolves all five on every call, and the static okHttpClient accepts the same values already
 * resolved.
 */
package com.torronor.majica.dataremote.di;

import android.content.Context;

import com.torronor.majica.dataremote.interceptor.HeaderAuthInterceptor;

import okhttp3.OkHttpClient;

import java.util.Objects;

import javax.inject.Provider;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
    private final Provider<Context> contextProvider;

    private final Provider<Long> connectionTimeoutProvider;

    private final Provider<Long> readTimeoutProvider;

    private final Provider<Long> writeTimeoutProvider;

    private final Provider<HeaderAuthInterceptor> headerAuthInterceptorProvider;

    /**
     * The three Long providers cannot be told apart by type, so connection, read and write must be
     * passed in exactly this order; swapping them compiles and silently sends each timeout to the
     * wrong module parameter.
     */
    public OkHttpClientFactory(Provider<Context> contextProvider,
                               Provider<Long> connectionTimeoutProvider, Provider<Long> readTimeoutProvider,
                               Provider<Long> writeTimeoutProvider,
                               Provider<HeaderAuthInterceptor> headerAuthInterceptorProvider) {
        this.contextProvider = contextProvider;
        this.connectionTimeoutProvider = connectionTimeoutProvider;
        this.readTimeoutProvider = readTimeoutProvider;
        this.writeTimeoutProvider = writeTimeoutProvider;
        this.headerAuthInterceptorProvider = headerAuthInterceptorProvider;
    }

    public static OkHttpClientFactory create(Provider<Context> contextProvider,
                                             Provider<Long> connectionTimeoutProvider, Provider<Long> readTimeoutProvider,
                                             Provider<Long> writeTimeoutProvider,
                                             Provider<HeaderAuthInterceptor> headerAuthInterceptorProvider) {
        return new OkHttpClientFactory(contextProvider, connectionTimeoutProvider, readTimeoutProvider, writeTimeoutProvider, headerAuthInterceptorProvider);
    }

    public static OkHttpClient okHttpClient(Context context, long connectionTimeout, long readTimeout,
                                            long writeTimeout, HeaderAuthInterceptor headerAuthInterceptor) {
        // The timeouts are passed as primitive longs exactly as received; a null client from the
        // module throws NullPointerException.
        return Objects.requireNonNull(DataRemoteModule.Companion.okHttpClient(context, connectionTimeout, readTimeout, writeTimeout, headerAuthInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        // The Long values are unboxed here, so a timeout provider returning null would throw
        // NullPointerException before the module is called.
        return okHttpClient(contextProvider.get(), connectionTimeoutProvider.get(), readTimeoutProvider.get(), writeTimeoutProvider.get(), headerAuthInterceptorProvider.get());
    }
}
