/*
 * Adapts each registration and authentication call on ApiService so that callers get a Result
 * whose error side is AppError.ApiException. Each method forwards its token, where it takes one,
 * and its request body unchanged to the ApiService method of the same name. A success is passed
 * straight through, while the error of a failure goes through the injected ThrowableMapper and is
 * wrapped with Failure. The class keeps no state of its own, so it needs no call order.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.request.auth.AuthCodeRequestBody
import com.torronor.majica.dataremote.request.auth.AuthEmailRequestBody
import com.torronor.majica.dataremote.request.auth.AuthTelRequestBody
import com.torronor.majica.dataremote.request.auth.QuavoVelRequestBody
import com.torronor.majica.dataremote.request.auth.CardAuthRequestBody
import com.torronor.majica.dataremote.request.auth.MemberInfoRequestBody
import com.torronor.majica.dataremote.request.auth.MemberRegistrationRequestBody
import com.torronor.majica.dataremote.request.auth.SMSAuthRequestBody
import com.torronor.majica.dataremote.request.auth.SMSConfirmRequestBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.auth.AuthEmailResponse
import com.torronor.majica.dataremote.response.auth.AuthTelResponse
import com.torronor.majica.dataremote.response.auth.CardAuthResponse
import com.torronor.majica.dataremote.response.auth.MemberInfoResponse
import com.torronor.majica.dataremote.response.auth.MemberRegistrationResponse
import com.torronor.majica.dataremote.response.auth.SMSAuthResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper.ThrowableMapper
import result.Failure
import com.github.michaelbull.result.Result
import result.Success

/**
 * Every method uses both dependencies: apiService always makes the call, and errorMapper is used
 * only on the error path.
 */
class RegisterRemoteDataSourceImp(
    private val apiService: ApiService,
    private val errorMapper: ThrowableMapper
) : SmsRegisterRemoteDataSource {

    /**
     * An Ok is returned as the same instance, unchanged. Only an Err is rebuilt, because its raw
     * error must be converted into an AppError.ApiException. The success type here is
     * AuthTelResponse, the same type authTel returns.
     */
    override suspend fun authCodeCheck(
        token: String,
        requestBody: AuthCodeRequestBody
    ): Result<AuthTelResponse, AppError.ApiException> =
        when (val result = apiService.authCodeCheck(token, requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * Uses the same Ok/Err split as authCodeCheck, with AuthEmailResponse as the success value.
     */
    override suspend fun authEmail(
        token: String,
        requestBody: AuthEmailRequestBody
    ): Result<AuthEmailResponse, AppError.ApiException> =
        when (val result = apiService.authEmail(token, requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    override suspend fun authTel(
        token: String,
        requestBody: AuthTelRequestBody
    ): Result<AuthTelResponse, AppError.ApiException> =
        when (val result = apiService.authTel(token, requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * A failed lookup is mapped by the same errorMapper as every other call, so callers cannot
     * tell from the error type which endpoint failed.
     */
    override suspend fun getMemberInfo(
        token: String,
        requestBody: MemberInfoRequestBody
    ): Result<MemberInfoResponse, AppError.ApiException> =
        when (val result = apiService.getMemberInfo(token, requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * Unlike the other token-taking calls, a success here yields an AuthTokenResponse rather than
     * a response type from the auth package.
     */
    override suspend fun registerQuavoVel(
        token: String,
        requestBody: QuavoVelRequestBody
    ): Result<AuthTokenResponse, AppError.ApiException> =
        when (val result = apiService.registerQuavoVel(token, requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * No token is passed; only the request body reaches apiService.registerCardAuth.
     */
    override suspend fun registerCardAuth(
        requestBody: CardAuthRequestBody
    ): Result<CardAuthResponse, AppError.ApiException> =
        when (val result = apiService.registerCardAuth(requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    override suspend fun registerMember(
        token: String,
        requestBody: MemberRegistrationRequestBody
    ): Result<MemberRegistrationResponse, AppError.ApiException> =
        when (val result = apiService.registerMember(token, requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    override suspend fun smsAuth(
        token: String,
        requestBody: SMSAuthRequestBody
    ): Result<SMSAuthResponse, AppError.ApiException> =
        when (val result = apiService.smsAuth(token, requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * Like registerCardAuth, this sends no token. The success value is typed Any, so callers
     * receive no specific response shape to read from a confirmed SMS code.
     */
    override suspend fun smsConfirm(
        requestBody: SMSConfirmRequestBody
    ): Result<Any, AppError.ApiException> =
        when (val result = apiService.smsConfirm(requestBody)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
}
