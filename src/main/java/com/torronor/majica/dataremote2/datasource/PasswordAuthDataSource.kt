package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.request.auth.PasswordAuthRequestBody
import com.torronor.majica.dataremote2.response.auth.PasswordAuthResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface PasswordAuthDataSource {
    /**
     * Failures are narrowed to AppError.ApiException.
     */
    suspend fun getAuthToken(body: PasswordAuthRequestBody): Result2<PasswordAuthResponse, AppError.ApiException>
}
