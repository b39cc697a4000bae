/*
 * Supplies a JsonAdapter for a List of BaseResponse.ErrorResponse by feeding a Moshi from the
 * injected provider into DataRemoteModule.Companion.errorResponsesJsonAdapter; it is the list
 * counterpart of the single-error adapter factory.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.response.BaseResponse;

import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;

public final class ErrorResponsesJsonAdapterFactory implements Provider<JsonAdapter<List<BaseResponse.ErrorResponse>>> {
    private final Provider<Moshi> moshiProvider;

    public ErrorResponsesJsonAdapterFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static ErrorResponsesJsonAdapterFactory create(Provider<Moshi> moshiProvider) {
        return new ErrorResponsesJsonAdapterFactory(moshiProvider);
    }

    public static JsonAdapter<List<BaseResponse.ErrorResponse>> errorResponsesJsonAdapter(Moshi moshi) {
        // The generic List type is fixed by this signature; a null adapter from the module throws
        // NullPointerException.
        return Objects.requireNonNull(DataRemoteModule.Companion.errorResponsesJsonAdapter(moshi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JsonAdapter<List<BaseResponse.ErrorResponse>> get() {
        // Each get fetches Moshi again and asks the module again.
        return errorResponsesJsonAdapter(moshiProvider.get());
    }
}
