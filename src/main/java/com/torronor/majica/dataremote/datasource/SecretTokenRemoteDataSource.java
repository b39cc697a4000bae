package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.request.CheckSecretTokenBody;
import com.torronor.majica.dataremote.request.auth.GetSecretTokenBody;
import com.torronor.majica.dataremote.response.AuthTokenResponse;
import com.torronor.majica.dataremote.response.auth.SecretTokenResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * checkSecretToken returns AuthTokenResponse, while getSecretToken returns SecretTokenResponse.
 * Both fail only with ApiException.
 */
public interface SecretTokenRemoteDataSource {
    Object checkSecretToken(CheckSecretTokenBody checkSecretTokenBody, Continuation<? super com.github.michaelbull.result.Result<AuthTokenResponse, ? extends AppError.ApiException>> continuation);

    Object getSecretToken(GetSecretTokenBody getSecretTokenBody, Continuation<? super com.github.michaelbull.result.Result<SecretTokenResponse, ? extends AppError.ApiException>> continuation);
}
