package com.torronor.majica.dataremote.datasource;

import bk.f_2;

import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * A suspending call with no inputs; it fails only with ApiException.
 */
public interface FirebaseAuthRemoteDataSource {
    Object signInAnonymous(Continuation<? super fb.c<f_2, ? extends AppError.ApiException>> continuation);
}
