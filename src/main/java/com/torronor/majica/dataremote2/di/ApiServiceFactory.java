/*
 * Supplies an ApiService built from a Retrofit instance. Each get() pulls Retrofit from the
 * wrapped provider and passes it to DataRemoteModule.Companion.apiService. Any reuse of the
 * service depends on those two, not on this class.
 */
package com.torronor.majica.dataremote2.di;

import com.torronor.majica.dataremote2.service.ApiService;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements javax.inject.Provider {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(javax.inject.Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiServiceFactory create(javax.inject.Provider<Retrofit> provider) {
        return new ApiServiceFactory(provider);
    }

    public static ApiService apiService(Retrofit retrofit) {
        // A null from the module method becomes a NullPointerException carrying this message, so
        // callers never receive null.
        return Objects.requireNonNull(DataRemoteModule.Companion.apiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        return apiService(this.retrofitProvider.get());
    }
}
