/*
 * Bridges a domain MdcInformationRequest and the remote MDC information data source, converting in
 * both directions through InformationMappersKt.
 */
package com.torronor.majica.data2.repository

import app.mapper2.InformationMappersKt
import com.github.michaelbull.result.map
import com.torronor.majica.dataremote2.datasource.MdcInformationDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.Information
import com.torronor.majica.domain2.model.MdcInformationRequest
import result.Result2

/**
 * The MDC information (where to open) for a label and P-code.
 */
class MdcInformationRepositoryImpl(
    private val remoteDataSource: MdcInformationDataSource,
) {
    /**
     * Suspends on the remote call in the caller's context, with no dispatcher switch; map runs
     * toInformation only on a success, so a Failure from the data source comes back unchanged.
     */
    suspend fun mdcInformation(request: MdcInformationRequest): Result2<Information, AppError> =
        remoteDataSource
            .mdcInformation(InformationMappersKt.toMdcInformationRequestBody(request))
            .map { InformationMappersKt.toInformation(it) }
}
