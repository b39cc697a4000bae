/*
 * Fetches the member's address list from ApiService and converts the service's result into
 * Result2. An Ok result is returned as it came, while an Err's error is handed to errorMapper and
 * wrapped in Failure.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote2.request.auth.GetAddressesBody
import com.torronor.majica.dataremote2.response.auth.AddressResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Result2
import result.Failure
import result.Success
import app.mapper2.MapperFunction

class AddressMyPageRemoteDataSourceImpl(private val apiService: ApiService,
                                                                private val errorMapper: MapperFunction): AddressDataSource {
    override suspend fun getAddresses(memberId: String, code: String): Result2<List<AddressResponse>, AppError.ApiException> {
        // Both arguments are packed into one request body, memberId first and then code.
        val result = apiService.getAddressWithoutParamToken(GetAddressesBody(memberId, code))
        return when(result){
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }

    }
}
