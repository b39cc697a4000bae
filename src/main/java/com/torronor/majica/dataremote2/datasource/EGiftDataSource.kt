/*
 * Declares the e-gift calls, each taking a URL; unlike the Result2 data sources, both return the
 * michaelbull Result type.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.gift.EGiftIntegrationResponse
import com.torronor.majica.dataremote2.response.gift.EGiftResponse
import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Result

interface EGiftDataSource {
    suspend fun integrateEGift(url: String): Result<EGiftIntegrationResponse, AppError.ApiException>

    suspend fun getEGiftConfirm(url: String): Result<EGiftResponse, AppError.ApiException>
}
