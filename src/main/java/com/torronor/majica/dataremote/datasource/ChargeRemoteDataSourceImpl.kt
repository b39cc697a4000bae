/*
 * Wraps two charge endpoints, one submitting a charge and one reading charge information, and
 * gives both the same shape: the service result passes through on success, and on failure the
 * throwable goes through the mapper to become an AppError.ApiException. No state is kept between
 * calls, so they can be made in any order.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.request.ChargeRequestBody
import com.torronor.majica.dataremote.response.charge.ChargeResponse
import com.torronor.majica.dataremote.response.charge.MoneyChargeInformationResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

internal class ChargeRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper,
) : ChargeRemoteDataSource {

    override suspend fun charge(
        body: ChargeRequestBody
    ): Result2<ChargeResponse, AppError.ApiException> {
        return when (val response = apiService.charge(body)) {
            is Ok -> response
            is Err -> Failure(errorMapper(response.error))
        }
    }

    /**
     * Uses the same error mapping as charge but sends no request body.
     */
    override suspend fun getChargeInfo(): Result2<MoneyChargeInformationResponse, AppError.ApiException> {
        return when (val response = apiService.getChargeInfo()) {
            is Ok -> response
            is Err -> Failure(errorMapper(response.error))
        }
    }
}
