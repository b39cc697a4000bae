/*
 * Declares one call that takes a zip code, an auth token and a bearer token and returns a list of
 * AddressResponse.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.response.auth.AddressResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

/**
 * One suspending call; failures are ApiException.
 */
interface AddressRemoteDataSource {
    /**
     * All three parameters are Strings, so swapping them compiles without error.
     */
    suspend fun getAddresses(authToken: String, zipCode: String, bearerToken: String): Result2<List<AddressResponse>, AppError.ApiException>
}
