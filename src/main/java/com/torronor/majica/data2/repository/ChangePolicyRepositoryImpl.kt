/*
 * Maps an agreement update request into the data source's body with AgreementMapper and sends it
 * on the IO dispatcher.
 */
package com.torronor.majica.data2.repository

import app.dispatch.DispatcherProvider
import app.domain.repository.ChangePolicyRepository
import app.mapper2.AgreementMapper
import result.Result2
import com.torronor.majica.dataremote2.datasource.AgreementDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.request.AgreementUpdateRequest
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class ChangePolicyRepositoryImpl @Inject constructor(
    private val remoteDataSource: AgreementDataSource,
    private val appCoroutineDispatchers: DispatcherProvider
) : ChangePolicyRepository {

    override suspend fun agreementUpdate(request: AgreementUpdateRequest): Result2<Any, AppError> {
        return withContext(appCoroutineDispatchers.io) {
            // The data source's Result2 is returned directly, with no mapping on either branch, so
            // the success type stays Any and errors reach the caller unchanged.
            remoteDataSource.agreementUpdate(AgreementMapper.toAgreementCodeBody(request))
        }
    }
}
