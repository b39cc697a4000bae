/*
 * Fetches pass information from the remote source and converts a successful response into the
 * domain PassInformation. A failure is returned as the same Err, without conversion.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.datasource.PassInformationRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.PassInformation
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import app.mapper.PassInformationMapperKt
import repository.PassInformationRepository
import result.Failure
import result.Result2
import result.Success

class PassInformationRepositoryImpl(
    private val passInformationRemoteDataSource: PassInformationRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider
) : PassInformationRepository {
    override suspend fun getPassInformation(): Result2<PassInformation, AppError.ApiException> =
        withContext(appCoroutineDispatchers.default) {
            when (val result = passInformationRemoteDataSource.getPassInformation()) {
                is Ok -> Success(PassInformationMapperKt.toPassInformation(result.value))
                is Err -> result
            }
        }
}
