package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.service.ResultCallAdapterFactory;

import gn.t_2;

import java.util.Objects;

import yn.s_2;

/**
 * Builds an s_2 by passing the five supplied dependencies to
 * DataRemoteModule.Companion.retrofitV1. It holds no built instance itself.
 */
public final class RetrofitV1Factory implements zj.a_2<s_2> {
  private final zj.a_2<String> baseUrlProvider;

  private final zj.a_2<String> v1NameProvider;

  private final zj.a_2<t_2> clientProvider;

  private final zj.a_2<ao.a_2> moshiConverterFactoryProvider;

  private final zj.a_2<ResultCallAdapterFactory> resultCallAdapterFactoryProvider;

  public RetrofitV1Factory(zj.a_2<String> baseUrlProvider,
      zj.a_2<String> v1NameProvider, zj.a_2<t_2> clientProvider,
      zj.a_2<ao.a_2> moshiConverterFactoryProvider,
      zj.a_2<ResultCallAdapterFactory> resultCallAdapterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.v1NameProvider = v1NameProvider;
    this.clientProvider = clientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.resultCallAdapterFactoryProvider = resultCallAdapterFactoryProvider;
  }

  public static RetrofitV1Factory create(zj.a_2<String> baseUrlProvider,
      zj.a_2<String> v1NameProvider, zj.a_2<t_2> clientProvider,
      zj.a_2<ao.a_2> moshiConverterFactoryProvider,
      zj.a_2<ResultCallAdapterFactory> resultCallAdapterFactoryProvider) {
    return new RetrofitV1Factory(baseUrlProvider, v1NameProvider, clientProvider, moshiConverterFactoryProvider, resultCallAdapterFactoryProvider);
  }

  public static s_2 retrofitV1(String baseUrl, String v1Name, t_2 client,
      ao.a_2 moshiConverterFactory,
      ResultCallAdapterFactory resultCallAdapterFactory) {
    // If the module method returns null, this throws NullPointerException with the message instead
    // of passing null on.
    return Objects.requireNonNull(DataRemoteModule.Companion.retrofitV1(baseUrl, v1Name, client, moshiConverterFactory, resultCallAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public s_2 get() {
    // Every call re-reads all five suppliers and calls the module method again, since nothing is
    // cached here.
    return retrofitV1(baseUrlProvider.get(), v1NameProvider.get(), clientProvider.get(), moshiConverterFactoryProvider.get(), resultCallAdapterFactoryProvider.get());
  }
}
