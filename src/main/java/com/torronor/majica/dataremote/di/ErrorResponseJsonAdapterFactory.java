/*
 * Supplies a Moshi JsonAdapter for BaseResponse.ErrorResponse. get obtains a Moshi from the
 * injected provider and passes it to DataRemoteModule.Companion.errorResponseJsonAdapter; unlike
 * the holder-based factories, create builds a new instance each time.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.response.BaseResponse;

import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;

public final class ErrorResponseJsonAdapterFactory implements Provider<JsonAdapter<BaseResponse.ErrorResponse>> {
    private final Provider<Moshi> moshiProvider;

    public ErrorResponseJsonAdapterFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static ErrorResponseJsonAdapterFactory create(Provider<Moshi> moshiProvider) {
        return new ErrorResponseJsonAdapterFactory(moshiProvider);
    }

    public static JsonAdapter<BaseResponse.ErrorResponse> errorResponseJsonAdapter(Moshi moshi) {
        // The adapter comes from the module for this Moshi; a null return throws
        // NullPointerException.
        return Objects.requireNonNull(DataRemoteModule.Companion.errorResponseJsonAdapter(moshi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JsonAdapter<BaseResponse.ErrorResponse> get() {
        // Moshi is requested anew on each get.
        return errorResponseJsonAdapter(moshiProvider.get());
    }
}
