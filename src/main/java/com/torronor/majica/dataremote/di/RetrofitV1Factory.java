/*
 * Supplies a Retrofit instance on demand through javax.inject.Provider. The five providers
 * captured at construction are queried on every get() call, and their values flow into the static
 * retrofitV1, which rejects a null result. Because each get() builds again, whether callers share
 * one Retrofit depends on the supplied providers and the module, not on this class.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.service.ResultCallAdapterFactory;

import okhttp3.OkHttpClient;

import java.util.Objects;

import retrofit2.Retrofit;

/**
 * Builds an Retrofit by passing the five supplied dependencies to
 * DataRemoteModule.Companion.retrofitV1. It holds no built instance itself.
 */
public final class RetrofitV1Factory implements javax.inject.Provider<Retrofit> {
  private final javax.inject.Provider<String> baseUrlProvider;

  /**
   * Its value is passed as v1Name. Both this and baseUrlProvider are String providers, so swapping
   * them at construction compiles but silently swaps the two arguments.
   */
  private final javax.inject.Provider<String> v1NameProvider;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  private final javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> moshiConverterFactoryProvider;

  private final javax.inject.Provider<ResultCallAdapterFactory> resultCallAdapterFactoryProvider;

  public RetrofitV1Factory(javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<String> v1NameProvider, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> moshiConverterFactoryProvider,
      javax.inject.Provider<ResultCallAdapterFactory> resultCallAdapterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.v1NameProvider = v1NameProvider;
    this.clientProvider = clientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.resultCallAdapterFactoryProvider = resultCallAdapterFactoryProvider;
  }

  public static RetrofitV1Factory create(javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<String> v1NameProvider, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<retrofit2.converter.moshi.MoshiConverterFactory> moshiConverterFactoryProvider,
      javax.inject.Provider<ResultCallAdapterFactory> resultCallAdapterFactoryProvider) {
    return new RetrofitV1Factory(baseUrlProvider, v1NameProvider, clientProvider, moshiConverterFactoryProvider, resultCallAdapterFactoryProvider);
  }

  /**
   * Static, so the same construction can run with plain values and no providers.
   */
  public static Retrofit retrofitV1(String baseUrl, String v1Name, OkHttpClient client,
      retrofit2.converter.moshi.MoshiConverterFactory moshiConverterFactory,
      ResultCallAdapterFactory resultCallAdapterFactory) {
    // If the module returns null, requireNonNull throws NullPointerException with this message, so
    // null never reaches whoever asked for the Retrofit.
    return Objects.requireNonNull(DataRemoteModule.Companion.retrofitV1(baseUrl, v1Name, client, moshiConverterFactory, resultCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // Each provider is read once per call, in parameter order; a provider that throws aborts the
    // build.
    return retrofitV1(baseUrlProvider.get(), v1NameProvider.get(), clientProvider.get(), moshiConverterFactoryProvider.get(), resultCallAdapterFactoryProvider.get());
  }
}
