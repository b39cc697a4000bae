/*
 * Checks a password through the API service and returns its result: a success passes through
 * unchanged, while a failure's throwable is converted by the injected mapper into an
 * AppError.ApiException.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.request.CheckPasswordBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

internal class AuthTokenRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper,
) : AuthRemoteDataSource2 {

    override suspend fun checkPassword(
        body: CheckPasswordBody
    ): Result2<AuthTokenResponse, AppError.ApiException> {
        // Only the error side is rebuilt; the Ok value is returned as the same object the service
        // gave back.
        return when (val response = apiService.checkPassword(body)) {
            is Ok -> response
            is Err -> Failure(errorMapper(response.error))
        }
    }
}
