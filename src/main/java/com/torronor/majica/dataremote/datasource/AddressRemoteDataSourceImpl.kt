/*
 * Fetches addresses for a zip code from ApiService. Any call failure is turned into the app's
 * ApiException type through the injected mapper.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.request.auth.GetAddressesBody
import com.torronor.majica.dataremote.response.auth.AddressResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

internal class AddressRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper,
) : AddressRemoteDataSource {

    override suspend fun getAddresses(
        authToken: String,
        zipCode: String,
        bearerToken: String
    ): Result2<List<AddressResponse>, AppError.ApiException> {
        val result = apiService.getAddresses(GetAddressesBody(authToken, zipCode), bearerToken)
        // Ok results pass through unchanged. An Err's error is mapped by errorMapper and wrapped
        // in Failure, so callers see only AppError.ApiException.
        return when (result) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

}
