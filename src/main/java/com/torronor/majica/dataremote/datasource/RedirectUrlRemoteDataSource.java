package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * Takes a String and yields a String; it fails only with ApiException.
 */
public interface RedirectUrlRemoteDataSource {
    Object getRedirectUrl(String str, Continuation<? super com.github.michaelbull.result.Result<String, ? extends AppError.ApiException>> continuation);
}
