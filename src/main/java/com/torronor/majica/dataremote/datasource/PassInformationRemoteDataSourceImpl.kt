/*
 * Fetches pass information from the maintenance API and maps any error into an
 * AppError.ApiException. Each mapped error is passed to the barcode offline handler before the
 * same result is returned.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.BarcodeOfflineErrorHandler
import com.torronor.majica.dataremote.response.PassInformationResponse
import com.torronor.majica.dataremote.service.MaintenanceApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class PassInformationRemoteDataSourceImpl(
    private val remoteErrorMapper: ThrowableMapper,
    private val maintenanceApiService: MaintenanceApiService,
    private val barcodeOfflineErrorHandler: BarcodeOfflineErrorHandler
) : PassInformationRemoteDataSource {
    override suspend fun getPassInformation(): Result2<PassInformationResponse, AppError.ApiException> {
        val result: Result2<PassInformationResponse, AppError.ApiException> =
            when (val response = maintenanceApiService.getPassInformation()) {
                is Ok -> response
                is Err -> Failure(remoteErrorMapper(response.error))
            }
        if (result is Err) {
            // The handler sees the error as a side effect only. Whatever it does, the failure is
            // not replaced, so the caller still receives the Err.
            barcodeOfflineErrorHandler.tryHandle(result.error)
        }
        // A success is returned untouched, including the full response object, not just one field.
        return result
    }
}
