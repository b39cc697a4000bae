package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.request.auth.SMSAuthRequestBody
import com.torronor.majica.dataremote2.request.auth.SMSConfirmRequestShortBody
import com.torronor.majica.dataremote2.response.auth.SMSAuthResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface SmsAuthRemoteDataSource {
    suspend fun smsAuth(body: SMSAuthRequestBody): Result2<SMSAuthResponse, AppError.ApiException>

    /**
     * Confirmation has no typed payload: success is just Any, so only success versus
     * ApiException carries meaning.
     */
    suspend fun smsConfirm(body: SMSConfirmRequestShortBody): Result2<Any, AppError.ApiException>
}
