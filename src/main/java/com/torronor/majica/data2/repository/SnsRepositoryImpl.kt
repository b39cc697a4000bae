package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.datasource.SnsDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.sns.SnsInformations
import com.torronor.majica.domain2.model.sns.SnsUpdate
import app.mapper2.SnsMapper
import repository.SnsRepository
import result.Result2
import result.Success

/**
 * Repository implementation responsible for coordinating SNS
 * (Social Networking Service) related operations such as updating user social media information.
 *
 * This class serves as the bridge between the data layer and the domain layer
 * by utilizing the [SnsDataSource] to perform the actual remote data operations.
 *
 * @property dataSource An instance of [SnsDataSource] used to perform remote API calls.
 */
internal class SnsRepositoryImpl(
    private val dataSource: SnsDataSource,
) : SnsRepository {
    /**
     * No dispatcher switch here, so this runs in the caller's context. The body is built before
     * the call. A failure is returned unchanged, and only a success is mapped to SnsInformations.
     */
    override suspend fun updateSnsInformation(update: SnsUpdate): Result2<SnsInformations, AppError> =
        when (val result = dataSource.updateSnsInformation(body = SnsMapper.toSnsBody(update))) {
            is Err -> result
            is Ok -> Success(value = SnsMapper.toSnsInformations(result.value))
        }
}
