/*
 * Fetches a caution statement by id, maps any failure to an AppError.ApiException, and offers that
 * mapped error to the barcode offline handler before returning it.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.BarcodeOfflineErrorHandler
import com.torronor.majica.dataremote.response.caution.CautionStatementResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

internal class CautionStatementRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper,
    private val barcodeOfflineErrorHandler: BarcodeOfflineErrorHandler
) : CautionStatementRemoteDataSource {

    override suspend fun getCautionStatement(
        statementId: String
    ): Result2<CautionStatementResponse, AppError.ApiException> {
        val response = when (val result = apiService.getCautionStatement(statementId)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

        // The handler receives the already-mapped error, not the raw throwable, and the same
        // failure is still returned to the caller whatever the handler does; successes never reach
        // it.
        if (response is Err) {
            barcodeOfflineErrorHandler.tryHandle(response.error)
        }
        return response
    }
}
