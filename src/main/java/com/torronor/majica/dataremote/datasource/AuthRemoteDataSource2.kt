/*
 * Declares the password check call, which sends a CheckPasswordBody and gives an AuthTokenResponse
 * or an ApiException.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.request.CheckPasswordBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface AuthRemoteDataSource2 {
    suspend fun checkPassword(body: CheckPasswordBody): Result2<AuthTokenResponse, AppError.ApiException>
}
