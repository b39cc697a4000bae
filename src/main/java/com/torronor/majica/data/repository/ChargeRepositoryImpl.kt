/*
 * Builds a charge request from a token, amount and descriptor, and loads charge information. Both
 * calls go through the remote data source on the default dispatcher. Successful responses are
 * mapped to domain models, and errors are returned unchanged to the caller.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.datasource.ChargeRemoteDataSource
import com.torronor.majica.dataremote.request.ChargeRequestBody
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.charge.Charge
import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import app.mapper.ChargeMapper
import app.mapper.ChargeMapperKt
import repository.ChargeRepository
import result.Result2
import result.Success

class ChargeRepositoryImpl(
    private val remoteDataSource: ChargeRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider
) : ChargeRepository {

    override suspend fun charge(
        token: String,
        amount: String,
        descriptor: String,
    ): Result2<Charge, AppError> = withContext(appCoroutineDispatchers.getDefault()) {
        // Arguments are passed by position, so their order must match the ChargeRequestBody
        // constructor.
        val request = ChargeRequestBody(token, amount, descriptor)
        when (val result = remoteDataSource.charge(request)) {
            is Ok -> Success(ChargeMapper.toCharge(result.value))
            is Err -> result
        }
    }

    /**
     * Takes no input and maps with ChargeMapperKt.toMoneyChargeInformation instead of the
     * ChargeMapper object used by charge.
     */
    override suspend fun getChargeInfo(): Result2<MoneyChargeInformation, AppError> = withContext(appCoroutineDispatchers.getDefault()) {
        when (val result = remoteDataSource.getChargeInfo()) {
            is Ok -> Success(ChargeMapperKt.toMoneyChargeInformation(result.value))
            is Err -> result
        }
    }
}
