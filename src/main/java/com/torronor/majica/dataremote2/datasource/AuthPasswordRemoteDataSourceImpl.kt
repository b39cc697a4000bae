/*
 * Requests a password-based auth token through ApiService, passing the caller's
 * PasswordAuthRequestBody straight through.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote2.request.auth.PasswordAuthRequestBody
import com.torronor.majica.dataremote2.response.auth.PasswordAuthResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Result2
import result.Failure
import result.Success
import app.mapper2.MapperFunction

class AuthPasswordRemoteDataSourceImpl(private val apiService: ApiService,
                                                                private val errorMapper: MapperFunction): PasswordAuthDataSource {

    override suspend fun getAuthToken(body: PasswordAuthRequestBody): Result2<PasswordAuthResponse, AppError.ApiException> {
       val result = apiService.getPasswordAuth(body)
        // An Ok result is returned unchanged, while an Err has its error run through errorMapper
        // and the output wrapped in Failure, so both outcomes reach the caller as Result2.
        return when(result){
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

}
