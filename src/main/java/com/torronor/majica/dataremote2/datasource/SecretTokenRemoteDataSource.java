package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote.response.AuthTokenResponse;
import com.torronor.majica.dataremote2.request.CheckSecretTokenBody;
import com.torronor.majica.dataremote2.request.auth.GetSecretTokenBody;
import com.torronor.majica.dataremote2.response.auth.SecretTokenResponse;
import com.torronor.majica.domain.model.AppError;

import kotlin.coroutines.Continuation;

public interface SecretTokenRemoteDataSource {
    Object getSecretToken(GetSecretTokenBody getSecretTokenBody, Continuation<? super com.github.michaelbull.result.Result<SecretTokenResponse, ? extends AppError.ApiException>> continuation);

    /**
     * Checking the secret token yields an AuthTokenResponse, the same type that
     * MemberRemoteDataSource.loginQuavoVel returns.
     */
    Object checkSecretToken(CheckSecretTokenBody checkSecretTokenBody, Continuation<? super com.github.michaelbull.result.Result<AuthTokenResponse, ? extends AppError.ApiException>> continuation);
}
