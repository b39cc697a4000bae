/*
 * Forwards the two secret-token requests to ApiService and adapts each reply to this data source's
 * Result type. Both methods follow the same path: a success is handed back as is, while an error
 * is passed through the injected ThrowableMapper and then wrapped with Failure.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.request.CheckSecretTokenBody
import com.torronor.majica.dataremote.request.auth.GetSecretTokenBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.auth.SecretTokenResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Ok

class SecretTokenRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper,
) : SecretTokenRemoteDataSource  {

    override suspend fun checkSecretToken(
        body: CheckSecretTokenBody
    ): Result<AuthTokenResponse,  AppError.ApiException> {
        // The Ok branch returns the service's own result object unchanged; only an Err is rebuilt,
        // with its error mapped by errorMapper before Failure wraps it.
        return when (val response = apiService.checkSecretToken(body)) {
            is Ok -> response
            is Err -> Failure(response.error.let { errorMapper(it) })
        }
    }

    override suspend fun getSecretToken(
        body: GetSecretTokenBody
    ): Result<SecretTokenResponse,AppError.ApiException> {
        // Uses the same success and error handling as checkSecretToken.
        return when (val response = apiService.getSecretToken(body)) {
            is Ok -> response
            is Err -> Failure(response.error.let { errorMapper(it) })
        }
    }
}
