package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote2.request.CheckSecretTokenBody
import com.torronor.majica.dataremote2.request.auth.GetSecretTokenBody
import com.torronor.majica.dataremote2.response.auth.SecretTokenResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface SecretTokenRemoteDataSource {
    suspend fun getSecretToken(body: GetSecretTokenBody): Result2<SecretTokenResponse, AppError.ApiException>

    /**
     * Checking the secret token yields an AuthTokenResponse, the same type that
     * MemberRemoteDataSource.loginQuavoVel returns.
     */
    suspend fun checkSecretToken(body: CheckSecretTokenBody): Result2<AuthTokenResponse, AppError.ApiException>
}
