/*
 * Declares the address lookup by member id and code, which returns a list of AddressResponse.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.auth.AddressResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface AddressDataSource {
    suspend fun getAddresses(memberId: String, code: String): Result2<List<AddressResponse>, AppError.ApiException>
}
