/*
 * Wraps the SMS authentication calls on apiService for SmsAuthRemoteDataSource. A successful Ok is
 * returned untouched, while an Err has its error converted by errorMapper and wrapped in Failure.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.mapper2.MapperFunction
import com.torronor.majica.dataremote2.request.auth.SMSAuthRequestBody
import com.torronor.majica.dataremote2.request.auth.SMSConfirmRequestShortBody
import com.torronor.majica.dataremote2.response.auth.SMSAuthResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import result.Success

class RegisterRemoteDataSourceImp(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : SmsAuthRemoteDataSource {
    override suspend fun smsAuth(body: SMSAuthRequestBody): Result2<SMSAuthResponse, AppError.ApiException> {
        return when (val result = apiService.smsAuth(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun smsConfirm(body: SMSConfirmRequestShortBody): Result2<Any, AppError.ApiException> {
        // smsConfirm delegates to apiService.smsConfirmNew rather than a method named smsConfirm,
        // and its success payload is typed only as Any.
        return when (val result = apiService.smsConfirmNew(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }
}
