/*
 * Fetches an access token through ApiService for whoever holds AuthRemoteDataSource3. The caller's
 * TokenRequest is sent as is and a success comes back unchanged. An error is converted by
 * errorMapper into AppError.ApiException inside Failure, the same handling the timeline source
 * uses.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.request.auth.TokenRequest
import com.torronor.majica.dataremote.response.auth.TokenResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError

internal class TokenRemoteDataSourceImp(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper
) : AuthRemoteDataSource3 {
    override suspend fun getAccessToken(request: TokenRequest): Result2<TokenResponse, AppError.ApiException> {
        return when(val result = apiService.getAccessToken(request)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }
}
