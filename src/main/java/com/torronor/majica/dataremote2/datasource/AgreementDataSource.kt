package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.request.AgreementUpdateBody
import com.torronor.majica.domain.model.AppError
import result.Result2
import result.Success

interface AgreementDataSource {
    /**
     * Success is untyped Any, and failures are ApiException.
     */
    suspend fun agreementUpdate(body: AgreementUpdateBody): Result2<Any, AppError.ApiException>
}
