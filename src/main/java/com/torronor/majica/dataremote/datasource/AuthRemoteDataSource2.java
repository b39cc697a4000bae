package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.request.CheckPasswordBody;
import com.torronor.majica.dataremote.response.AuthTokenResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * Returns the same AuthTokenResponse type as the login calls, failing only with ApiException.
 */
public interface AuthRemoteDataSource2 {
    Object checkPassword(CheckPasswordBody checkPasswordBody, Continuation<? super com.github.michaelbull.result.Result<AuthTokenResponse, ? extends AppError.ApiException>> continuation);
}
