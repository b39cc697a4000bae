package com.torronor.majica.dataremote2.di;

import com.torronor.majica.dataremote2.service.ApiService;

import java.util.Objects;

import yn.s_2;

public final class ApiServiceFactory implements zj.a_2 {
    private final zj.a_2<s_2> retrofitProvider;

    public ApiServiceFactory(zj.a_2<s_2> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiServiceFactory create(zj.a_2<s_2> provider) {
        return new ApiServiceFactory(provider);
    }

    /**
     * Can be called without a factory instance. Throws NullPointerException if the module returns
     * null.
     */
    public static ApiService apiService(s_2 retrofit) {
        return Objects.requireNonNull(DataRemoteModule.Companion.apiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService get() {
        // No caching: every call goes back to the provider.
        return apiService(this.retrofitProvider.get());
    }
}
