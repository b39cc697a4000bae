/*
 * Supplies ApiService instances. get asks the injected Retrofit provider for a Retrofit on every
 * call and hands it to DataRemoteModule.Companion.apiService, while the static apiService lets
 * code that already holds a Retrofit skip the provider.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.service.ApiService;

import java.util.Objects;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ApiServiceFactory implements Provider<ApiService> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiService apiService(Retrofit retrofit) {
        // A null from the module throws NullPointerException here.
        return Objects.requireNonNull(DataRemoteModule.Companion.apiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }

    @Override
    public ApiService get() {
        return apiService(retrofitProvider.get());
    }
}
