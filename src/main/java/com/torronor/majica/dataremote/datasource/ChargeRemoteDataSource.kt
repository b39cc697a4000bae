/*
 * Declares the charge calls: charge sends a ChargeRequestBody and gets a ChargeResponse, while
 * getChargeInfo takes nothing and gets money charge information; both fail with ApiException.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.request.ChargeRequestBody
import com.torronor.majica.dataremote.response.charge.ChargeResponse
import com.torronor.majica.dataremote.response.charge.MoneyChargeInformationResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface ChargeRemoteDataSource {
    suspend fun charge(body: ChargeRequestBody): Result2<ChargeResponse, AppError.ApiException>

    suspend fun getChargeInfo(): Result2<MoneyChargeInformationResponse, AppError.ApiException>
}
