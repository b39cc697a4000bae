/*
 * Assembles the maintenance Retrofit. get resolves a base URL, a version name, an OkHttpClient, a
 * MoshiConverterFactory and a ResultCallAdapterFactory from five injected providers and hands
 * them, in that order, to DataRemoteModule.Companion.maintenanceRetrofitV1. The static
 * maintenanceRetrofitV1 takes the same values directly, and the module decides how the URL and
 * version name combine.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.service.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;

import java.util.Objects;

import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class MaintenanceRetrofitFactory implements Provider<Retrofit> {
    private final Provider<String> baseUrlProvider;

    private final Provider<String> v1NameProvider;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

    private final Provider<ResultCallAdapterFactory> resultCallAdapterFactoryProvider;

    /**
     * Both String providers have the same type, so the compiler cannot catch them being swapped;
     * the base URL must come first and the version name second, here and in create.
     */
    public MaintenanceRetrofitFactory(Provider<String> baseUrlProvider, Provider<String> v1NameProvider,
                                      Provider<OkHttpClient> clientProvider,
                                      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
                                      Provider<ResultCallAdapterFactory> resultCallAdapterFactoryProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.v1NameProvider = v1NameProvider;
        this.clientProvider = clientProvider;
        this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
        this.resultCallAdapterFactoryProvider = resultCallAdapterFactoryProvider;
    }

    public static MaintenanceRetrofitFactory create(Provider<String> baseUrlProvider,
                                                    Provider<String> v1NameProvider, Provider<OkHttpClient> clientProvider,
                                                    Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
                                                    Provider<ResultCallAdapterFactory> resultCallAdapterFactoryProvider) {
        // Returns a new factory on every call.
        return new MaintenanceRetrofitFactory(baseUrlProvider, v1NameProvider, clientProvider, moshiConverterFactoryProvider, resultCallAdapterFactoryProvider);
    }

    public static Retrofit maintenanceRetrofitV1(String baseUrl, String v1Name, OkHttpClient client,
                                                 MoshiConverterFactory moshiConverterFactory,
                                                 ResultCallAdapterFactory resultCallAdapterFactory) {
        return Objects.requireNonNull(DataRemoteModule.Companion.maintenanceRetrofitV1(baseUrl, v1Name, client, moshiConverterFactory, resultCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        // Each provider is queried once per get, left to right, and nothing is cached, so repeated
        // gets ask the module for a Retrofit each time; a null result throws NullPointerException.
        return maintenanceRetrofitV1(baseUrlProvider.get(), v1NameProvider.get(), clientProvider.get(), moshiConverterFactoryProvider.get(), resultCallAdapterFactoryProvider.get());
    }
}
