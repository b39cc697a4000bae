/*
 * Supplies a JsonAdapter for RedirectUrlResponse, obtained from
 * DataRemoteModule.Companion.redirectUrlResponseJsonAdapter with a Moshi taken from the injected
 * provider; the static method serves callers that already hold a Moshi.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.response.RedirectUrlResponse;

import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;

public final class RedirectUrlResponseJsonAdapterFactory implements Provider<JsonAdapter<RedirectUrlResponse>> {
    private final Provider<Moshi> moshiProvider;

    public RedirectUrlResponseJsonAdapterFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static RedirectUrlResponseJsonAdapterFactory create(Provider<Moshi> moshiProvider) {
        return new RedirectUrlResponseJsonAdapterFactory(moshiProvider);
    }

    public static JsonAdapter<RedirectUrlResponse> redirectUrlResponseJsonAdapter(Moshi moshi) {
        // A null adapter throws NullPointerException instead of being returned.
        return Objects.requireNonNull(DataRemoteModule.Companion.redirectUrlResponseJsonAdapter(moshi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JsonAdapter<RedirectUrlResponse> get() {
        // Moshi is fetched from its provider on each call, with no caching in this class.
        return redirectUrlResponseJsonAdapter(moshiProvider.get());
    }
}
