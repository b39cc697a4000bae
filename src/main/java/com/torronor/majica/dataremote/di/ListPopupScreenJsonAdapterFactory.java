/*
 * Supplies a JsonAdapter for PopupButtonsResponse, taken from
 * DataRemoteModule.Companion.listPopupScreenJsonAdapter with a Moshi from the injected provider;
 * create returns a new factory on each call.
 */
package com.torronor.majica.dataremote.di;

import com.torronor.majica.dataremote.response.PopupButtonsResponse;

import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;

public final class ListPopupScreenJsonAdapterFactory implements Provider<JsonAdapter<PopupButtonsResponse>> {
    private final Provider<Moshi> moshiProvider;

    public ListPopupScreenJsonAdapterFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static ListPopupScreenJsonAdapterFactory create(Provider<Moshi> moshiProvider) {
        return new ListPopupScreenJsonAdapterFactory(moshiProvider);
    }

    public static JsonAdapter<PopupButtonsResponse> listPopupScreenJsonAdapter(Moshi moshi) {
        // A null adapter fails fast with NullPointerException rather than being injected.
        return Objects.requireNonNull(DataRemoteModule.Companion.listPopupScreenJsonAdapter(moshi), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JsonAdapter<PopupButtonsResponse> get() {
        // The Moshi provider is consulted on every get, and nothing is cached here.
        return listPopupScreenJsonAdapter(moshiProvider.get());
    }
}
