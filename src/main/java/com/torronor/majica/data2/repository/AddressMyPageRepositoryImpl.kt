/*
 * Fetches addresses for a two-part zip code on the io dispatcher, maps each remote item to an
 * Address, and logs any failure with both zip parts before returning the result.
 */
package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.datasource.AddressDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.Address
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import logging.Logger
import app.mapper2.AddressMapper
import app.domain.repository.AddressMyPageRepository
import result.Result2
import result.Success

internal class AddressMyPageRepositoryImpl(
    private val remoteDataSource: AddressDataSource,
    private val appCoroutineDispatchers: DispatcherProvider
) : AddressMyPageRepository {

    override suspend fun getAddresses(
        zipCode1: String,
        zipCode2: String
    ): Result2<List<Address>, AppError.ApiException> = withContext(appCoroutineDispatchers.io) {
        // Mapping keeps list order and size, so an empty remote list gives an empty Success.
        val result = when (val response = remoteDataSource.getAddresses(zipCode1, zipCode2)) {
            is Ok -> Success(response.value.map { AddressMapper.toAddress(it) })
            is Err -> response
        }
        // Only failures are logged; a Success, even an empty one, passes through silently.
        if (result is Err) {
            Logger.tag("AddressRepositoryImpl")
            Logger.e(result.error, "getAddresses zipCode1=$zipCode1, zipCode2=$zipCode2")
        }
        result
    }

}
