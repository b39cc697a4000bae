/*
 * Declares the MDC information call: a MdcInformationRequestBody gives a MdcInformationResponse or
 * an ApiException.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.request.MdcInformationRequestBody
import com.torronor.majica.dataremote2.response.MdcInformationResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface MdcInformationDataSource {
    suspend fun mdcInformation(body: MdcInformationRequestBody): Result2<MdcInformationResponse, AppError.ApiException>
}
