/*
 * Requests external connector data from the remote source on the default dispatcher. A success is
 * mapped into a domain ExternalConnector, with the caller's external link id attached during
 * mapping, and errors pass through as they are.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.datasource.ExternalConnectorDataSource
import com.torronor.majica.dataremote.request.external.ExternalRequestBody
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.external.ExternalConnector
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import app.mapper.toExternalConnector
import repository.ExternalConnectorRepository
import result.Result2
import result.Success

class ExternalConnectorImpl(
    private val remoteDataSource: ExternalConnectorDataSource,
    private val appCoroutineDispatchers: DispatcherProvider
) : ExternalConnectorRepository {
    override suspend fun getExternalConnector(
        tokenId: String?,
        transactionId: String?,
        externalLinkId: String?
    ): Result2<ExternalConnector, AppError> = withContext(appCoroutineDispatchers.getDefault()) {
        // The third request field is null here, so externalLinkId is not sent and reaches the
        // result only through toExternalConnector below.
        val externalRequest = ExternalRequestBody(tokenId, transactionId, null)
        when (val result = remoteDataSource.getExternalConnector(externalRequest)) {
            is Ok -> Success(result.value.toExternalConnector(externalLinkId))
            is Err -> result
        }
    }
}
