package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.request.AgreementUpdateBody
import com.torronor.majica.domain.model.AppError
import results.Result2
import results.Success

interface AgreementDataSource {
    /**
     * Success is untyped Any, and failures are ApiException.
     */
    suspend fun agreementUpdate(body: AgreementUpdateBody): Result2<Any, AppError.ApiException>
}
