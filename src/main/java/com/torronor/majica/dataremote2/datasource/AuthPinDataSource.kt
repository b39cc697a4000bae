/*
 * Declares PIN authentication: a PIN String gives an AuthPinResponse or an ApiException.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.mypage.AuthPinResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface AuthPinDataSource {
    suspend fun authPin(pin: String): Result2<AuthPinResponse, AppError.ApiException>
}
