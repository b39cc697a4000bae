/*
 * Declares the external connector call; unlike the other remote data sources in this package, it
 * can fail with any AppError, not only an ApiException.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.request.external.ExternalRequestBody
import com.torronor.majica.dataremote.response.external.ExternalConnectorResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface ExternalConnectorDataSource {
    suspend fun getExternalConnector(body: ExternalRequestBody): Result2<ExternalConnectorResponse, AppError>
}
