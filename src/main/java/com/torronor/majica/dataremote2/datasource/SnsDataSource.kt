package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.request.sns.SnsUpdateBody
import com.torronor.majica.dataremote2.response.sns.SnsDataContentResponse
import com.torronor.majica.dataremote2.response.sns.SnsInformationsResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface SnsDataSource {
    /**
     * Failures are narrowed to AppError.ApiException.
     */
    suspend fun getSnsInformation(): Result2<SnsDataContentResponse, AppError.ApiException>

    /**
     * The update returns SnsInformationsResponse, a different type from the read.
     */
    suspend fun updateSnsInformation(body: SnsUpdateBody): Result2<SnsInformationsResponse, AppError.ApiException>
}
