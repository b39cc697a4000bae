/*
 * Declares the two suspending secret token calls. Unlike the other data sources, they return
 * com.github.michaelbull.result.Result instead of Result2, so callers must use that library's
 * operators.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Result
import com.torronor.majica.dataremote.request.CheckSecretTokenBody
import com.torronor.majica.dataremote.request.auth.GetSecretTokenBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.auth.SecretTokenResponse
import com.torronor.majica.domain.model.AppError

/**
 * checkSecretToken returns AuthTokenResponse, while getSecretToken returns SecretTokenResponse.
 * Both fail only with ApiException.
 */
interface SecretTokenRemoteDataSource {
    /**
     * CheckSecretTokenBody comes from the request package, while GetSecretTokenBody comes from
     * request.auth.
     */
    suspend fun checkSecretToken(body: CheckSecretTokenBody): Result<AuthTokenResponse, AppError.ApiException>

    suspend fun getSecretToken(body: GetSecretTokenBody): Result<SecretTokenResponse,AppError.ApiException>
}
