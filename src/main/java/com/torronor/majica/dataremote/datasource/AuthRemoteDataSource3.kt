/*
 * Declares the access token call: a TokenRequest gives a TokenResponse, or the call fails with an
 * ApiException.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.request.auth.TokenRequest
import com.torronor.majica.dataremote.response.auth.TokenResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface AuthRemoteDataSource3 {
    suspend fun getAccessToken(request: TokenRequest): Result2<TokenResponse, AppError.ApiException>
}
