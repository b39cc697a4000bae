/*
 * Supplies an ApiService2 built from a Retrofit instance. Each get() pulls Retrofit from the
 * wrapped provider and passes it to DataRemoteModule.Companion.apiService2. Any reuse of the
 * service depends on those two, not on this class.
 */
package com.torronor.majica.dataremote2.di;

import com.torronor.majica.dataremote2.service.ApiService2;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ApiService2Factory implements javax.inject.Provider {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ApiService2Factory(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiService2Factory create(javax.inject.Provider<Retrofit> provider) {
        return new ApiService2Factory(provider);
    }

    public static ApiService2 apiService2(Retrofit retrofit) {
        // A null from the module method becomes a NullPointerException carrying this message, so
        // callers never receive null.
        return Objects.requireNonNull(DataRemoteModule.Companion.apiService2(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService2 get() {
        return apiService2(this.retrofitProvider.get());
    }
}
