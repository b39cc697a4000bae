/*
 * Sends a PIN to ApiService for checking and hands back the response as Result2. An Ok result is
 * returned as it is, and an Err becomes a Failure built from errorMapper's output.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.response.mypage.AuthPinResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Result2
import result.Failure
import com.github.michaelbull.result.Ok
import app.mapper2.MapperFunction

class AuthPinRemoteDataSourceImpl(private val apiService: ApiService,
                                                      private val errorMapper: MapperFunction): AuthPinDataSource {

    override suspend fun authPin(pin: String): Result2<AuthPinResponse, AppError.ApiException> {
        // The pin is sent exactly as given; no format or length check happens here.
        val result = apiService.authPin(pin)
        return when(result){
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }

    }
}
