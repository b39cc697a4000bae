package com.torronor.majica.dataremote2.di;

import com.torronor.majica.dataremote2.service.ApiService2;

import java.util.Objects;

import yn.s_2;

public final class ApiService2Factory implements zj.a_2 {
    private final zj.a_2<s_2> retrofitProvider;

    public ApiService2Factory(zj.a_2<s_2> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiService2Factory create(zj.a_2<s_2> provider) {
        return new ApiService2Factory(provider);
    }

    public static ApiService2 apiService2(s_2 retrofit) {
        // A null service from the module throws NullPointerException.
        return Objects.requireNonNull(DataRemoteModule.Companion.apiService2(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiService2 get() {
        // Asks the provider for a retrofit value on every get(); this factory caches nothing.
        return apiService2(this.retrofitProvider.get());
    }
}
