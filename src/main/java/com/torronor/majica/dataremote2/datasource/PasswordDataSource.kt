package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote2.request.ChangePasswordBody
import com.torronor.majica.dataremote2.request.CheckPasswordBody
import com.torronor.majica.dataremote2.response.member.PasswordUpdateResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface PasswordDataSource {
    /**
     * Failures are narrowed to AppError.ApiException.
     */
    suspend fun changePassword(body: ChangePasswordBody): Result2<PasswordUpdateResponse, AppError.ApiException>

    /**
     * The check yields AuthTokenResponse from the dataremote package, not a dataremote2 type.
     */
    suspend fun checkPassword(body: CheckPasswordBody): Result2<AuthTokenResponse, AppError.ApiException>
}
