/*
 * Routes password changes and password checks to ApiService. Each method forwards its request body
 * untouched, awaits the suspend call and converts the service result the same way: Ok passes back
 * unchanged, and Err becomes a Failure holding errorMapper's version of the error. The two calls
 * share no state, so they may be made in any order.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote2.request.ChangePasswordBody
import com.torronor.majica.dataremote2.request.CheckPasswordBody
import com.torronor.majica.dataremote2.response.member.PasswordUpdateResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Result2
import result.Failure
import result.Success
import app.mapper2.MapperFunction

class AuthTokenRemoteDataSourceImpl(private val apiService: ApiService,
                                                        private val errorMapper: MapperFunction): PasswordDataSource {

    override suspend fun changePassword(body: ChangePasswordBody) : Result2<PasswordUpdateResponse, AppError.ApiException> {
        val result = apiService.changePassword(body)
        return when(result){
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }

    /**
     * A successful check yields an AuthTokenResponse, while changePassword yields a
     * PasswordUpdateResponse.
     */
    override suspend fun checkPassword(body: CheckPasswordBody) : Result2<AuthTokenResponse, AppError.ApiException> {
        val result = apiService.checkPassword(body)
        return when(result){
            is Ok -> result
            is Err -> Failure(errorMapper.invoke(result.error))
        }
    }


}
