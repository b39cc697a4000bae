/*
 * Sends a body carrying only a card number to one of two ApiService e-gift endpoints, confirmation
 * or integration, and returns the reply as a Result. A successful reply is returned as the same Ok
 * value. An error reply has its error passed through the injected errorMapper and is returned
 * wrapped in Failure. The two methods share only the constructor's services, so they need no call
 * order.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.request.egift.EGiftBody
import com.torronor.majica.dataremote2.response.gift.EGiftIntegrationResponse
import com.torronor.majica.dataremote2.response.gift.EGiftResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction
import result.Failure
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Ok

class EGiftRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
): EGiftDataSource {
    override suspend fun getEGiftConfirm(url: String): Result<EGiftResponse, AppError.ApiException> {
        // The url argument is sent as the gift card number, the only field of the body.
        val body = EGiftBody(
            cardNumber = url
        )
        return when(val result = apiService.eGiftConfirm(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    /**
     * Follows the same steps as getEGiftConfirm, but calls the integration endpoint and yields an
     * EGiftIntegrationResponse.
     */
    override suspend fun integrateEGift(
        url: String
    ): Result<EGiftIntegrationResponse, AppError.ApiException> {
        val body = EGiftBody(
            cardNumber = url
        )
        return when(val result = apiService.eGiftIntegration(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }
}
