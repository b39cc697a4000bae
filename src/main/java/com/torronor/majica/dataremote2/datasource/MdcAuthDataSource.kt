package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.auth.MdcAuthResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface MdcAuthDataSource {
    /**
     * All five inputs, including birthDate, are Strings (all but userId may be null), and failures
     * are ApiException.
     */
    suspend fun verifyMdcAuth(userId: String, password: String?, deviceId: String?, clientId: String?, token: String?): Result2<MdcAuthResponse, AppError.ApiException>
}
