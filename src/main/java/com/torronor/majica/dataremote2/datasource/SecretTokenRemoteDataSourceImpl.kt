/*
 * Exposes the secret token requests on apiService through SecretTokenRemoteDataSource, with one
 * network call per method and no shared state. A success passes through as the same Ok value,
 * while any Err is turned by errorMapper into an AppError.ApiException inside Failure.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import app.mapper2.MapperFunction
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote2.request.CheckSecretTokenBody
import com.torronor.majica.dataremote2.request.auth.GetSecretTokenBody
import com.torronor.majica.dataremote2.response.auth.SecretTokenResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class SecretTokenRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : SecretTokenRemoteDataSource {
    override suspend fun checkSecretToken(body: CheckSecretTokenBody): Result2<AuthTokenResponse, AppError.ApiException> {
        // The check yields an AuthTokenResponse from the dataremote response package, not a type
        // from dataremote2.
        return when (val result = apiService.checkSecretToken(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun getSecretToken(body: GetSecretTokenBody): Result2<SecretTokenResponse, AppError.ApiException> {
        return when (val result = apiService.getSecretToken(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }
}
