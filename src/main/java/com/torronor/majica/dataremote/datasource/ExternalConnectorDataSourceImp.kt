/*
 * Requests external connector information for the given body, returning the service result
 * unchanged on success or, on failure, the throwable mapped through the injected mapper.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.request.external.ExternalRequestBody
import com.torronor.majica.dataremote.response.external.ExternalConnectorResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

internal class ExternalConnectorDataSourceImp(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper
) : ExternalConnectorDataSource {

    /**
     * The error type here is the broader AppError rather than AppError.ApiException, so callers
     * cannot rely on the narrower type.
     */
    override suspend fun getExternalConnector(
        body: ExternalRequestBody
    ): Result2<ExternalConnectorResponse, AppError> {
        return when (val response = apiService.getExternalConnectorInfo(body)) {
            is Ok -> response
            is Err -> Failure(errorMapper(response.error))
        }
    }
}
