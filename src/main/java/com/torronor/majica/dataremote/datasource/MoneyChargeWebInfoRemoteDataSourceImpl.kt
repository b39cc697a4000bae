/*
 * Fetches the money charge web info from the maintenance API and reduces it to its URL alone. Any
 * error from the call is turned into an AppError.ApiException by the injected ThrowableMapper.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.response.MoneyChargeWebInfoResponse
import com.torronor.majica.dataremote.service.MaintenanceApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import result.Success

class MoneyChargeWebInfoRemoteDataSourceImpl(
    private val maintenanceApiService: MaintenanceApiService,
    private val remoteErrorMapper: ThrowableMapper,
) : MoneyChargeWebInfoRemoteDataSource {

    override suspend fun getMoneyChargeWebInfoUrl(): Result2<String, AppError.ApiException> {
        // A successful response is kept as is, and a raw error is mapped into the app's
        // ApiException through remoteErrorMapper.
        val result: Result2<MoneyChargeWebInfoResponse, AppError.ApiException> =
            when (val response = maintenanceApiService.getMoneyChargeWebInfo()) {
                is Ok -> response
                is Err -> Failure(remoteErrorMapper(response.error))
            }
        // On success only the url field is returned, and a mapped failure passes through
        // unchanged.
        return when (result) {
            is Ok -> Success(result.value.url)
            is Err -> result
        }
    }
}
