package com.torronor.majica.dataremote.service

import com.github.michaelbull.result.Result
import com.torronor.majica.dataremote.response.MoneyChargeWebInfoResponse
import com.torronor.majica.dataremote.response.PassInformationResponse
import retrofit2.Retrofit
import retrofit2.http.POST

/**
 * The v1 API on the maintenance server (paths relative to `<maintenance base>/v1/`). It answers
 * while the main server is in maintenance.
 */
interface MaintenanceApiService {

    @POST("majica/moneycharge/webinfo")
    @RetryBypass
    suspend fun getMoneyChargeWebInfo(): Result<MoneyChargeWebInfoResponse, CallError>

    @POST("pdl/pass/information")
    @RetryBypass
    @RetryExemption
    suspend fun getPassInformation(): Result<PassInformationResponse, CallError>

    companion object Factory {
        operator fun invoke(retrofit: Retrofit): MaintenanceApiService {
            return retrofit.create(MaintenanceApiService::class.java)
        }
    }
}
