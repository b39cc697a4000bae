package com.torronor.majica.dataremote.datasource;

import kotlin.Unit;

import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * A suspending call with no inputs; it fails only with ApiException.
 */
public interface FirebaseAuthRemoteDataSource {
    Object signInAnonymous(Continuation<? super com.github.michaelbull.result.Result<Unit, ? extends AppError.ApiException>> continuation);
}
