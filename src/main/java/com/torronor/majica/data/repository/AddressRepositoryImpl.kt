/*
 * Fetches addresses for two zip codes and a campaign type from the remote source on the default
 * dispatcher, mapping each returned item to a domain Address. On failure it logs the error with
 * both zip codes and returns that same error value.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.datasource.AddressRemoteDataSource
import com.torronor.majica.domain.model.Address
import com.torronor.majica.domain.model.AppError
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import app.mapper.AddressMapper
import repository.AddressRepository
import result.Result2
import result.Success
import timber.log.Timber

class AddressRepositoryImpl(
    private val remoteDataSource: AddressRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider
) : AddressRepository {

    override suspend fun getAddresses(
        zipCode1: String,
        zipCode2: String,
        campaignType: String
    ): Result2<List<Address>, AppError.ApiException> = withContext(appCoroutineDispatchers.getDefault()) {
        when (val result = remoteDataSource.getAddresses(zipCode1, zipCode2, campaignType)) {
            is Ok -> Success(result.value.map { AddressMapper.toAddress(it) })
            is Err -> {
                // The tag set here applies only to the next Timber call, so it must stay directly
                // before Timber.e.
                Timber.tag("AddressRepositoryImpl")
                Timber.e(
                    result.error,
                    "getAddresses zipCode1=$zipCode1, zipCode2=$zipCode2",
                )
                result
            }
        }
    }
}
