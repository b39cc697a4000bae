/*
 * Wraps the authentication endpoints of ApiService: birthday login, login processing, SMS login
 * and its confirmation, and password update. Each method makes one call and converts the result
 * the same way. Ok is returned unchanged, and an Err is mapped through errorMapper into Failure,
 * so callers get AppError.ApiException instead of raw errors. Only loginQuavoVel builds its
 * request body itself; the others forward a body that is already prepared.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote.request.LoginQuavoVelRequestBody
import com.torronor.majica.dataremote.request.auth.LoginProcessingBody
import com.torronor.majica.dataremote.request.auth.SMSLoginConfirmRequestBody
import com.torronor.majica.dataremote.request.auth.SMSLoginRequestBody
import com.torronor.majica.dataremote.request.auth.UpdatePasswordRequestBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.auth.LoginConfirmResponse
import com.torronor.majica.dataremote.response.auth.LoginProcessingResponse
import com.torronor.majica.dataremote.response.auth.SMSLoginResponse
import com.torronor.majica.dataremote.response.auth.UpdatePasswordResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

/**
 *  認証処理関連のRemoteDataSourceクラス
 */
internal class AuthRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper,
) : AuthRemoteDataSource {

    override suspend fun loginQuavoVel(
        date: LocalDate,
        secret: String,
        authToken: String
    ): Result2<AuthTokenResponse, AppError.ApiException> {
        // Turns the date into an eight-digit string, so 1990-04-05 becomes "19900405". atZone only
        // attaches UTC without shifting the time, so the calendar date is kept.
        val birthday = date
            .atStartOfDay()
            .atZone(ZoneOffset.UTC)
            .format(DateTimeFormatter.ofPattern("yyyyMMdd"))

        val body = LoginQuavoVelRequestBody(
            birthday,
            secret,
        )
        // authToken is passed as its own argument, separate from the body.
        val result = apiService.loginQuavoVel(authToken, body)
        return when (result) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun processing(
        token: String,
        body: LoginProcessingBody,
    ): Result2<LoginProcessingResponse, AppError.ApiException> {
        val result = apiService.loginProcessing(token, body)
        return when (result) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    /**
     * Calls smsLoginCheck, the confirmation step whose response is LoginConfirmResponse.
     */
    override suspend fun smsConfirm(
        token: String,
        body: SMSLoginConfirmRequestBody,
    ): Result2<LoginConfirmResponse, AppError.ApiException> {
        val result = apiService.smsLoginCheck(token, body)
        return when (result) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    /**
     * Unlike the other calls, no token is passed here; only the body is sent.
     */
    override suspend fun smsLogin(body: SMSLoginRequestBody): Result2<SMSLoginResponse, AppError.ApiException> {
        val result = apiService.smsLogin(body)
        return when (result) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun updatePassword(
        body: UpdatePasswordRequestBody,
        token: String,
    ): Result2<UpdatePasswordResponse, AppError.ApiException> {
        // The token goes first to ApiService, even though this method takes the body first.
        val result = apiService.updatePassword(token, body)
        return when (result) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }


}
