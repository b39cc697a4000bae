/*
 * Produces a MoshiConverterFactory for Retrofit from a Moshi supplied by the injected provider,
 * delegating construction to DataRemoteModule.Companion.moshiConverterFactory.
 */
package com.torronor.majica.dataremote.di;

import java.util.Objects;

import retrofit2.converter.moshi.MoshiConverterFactory;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;

public final class MoshiConverterFactoryFactory implements Provider<MoshiConverterFactory> {
    private final Provider<Moshi> moshiProvider;

    public MoshiConverterFactoryFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static MoshiConverterFactoryFactory create(Provider<Moshi> moshiProvider) {
        return new MoshiConverterFactoryFactory(moshiProvider);
    }

    public static MoshiConverterFactory moshiConverterFactory(Moshi moshi) {
        // Fails with NullPointerException if the module returns null.
        return Objects.requireNonNull(DataRemoteModule.Companion.moshiConverterFactory(moshi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MoshiConverterFactory get() {
        // A Moshi is pulled on every get, and the module is called again each time.
        return moshiConverterFactory(moshiProvider.get());
    }
}
