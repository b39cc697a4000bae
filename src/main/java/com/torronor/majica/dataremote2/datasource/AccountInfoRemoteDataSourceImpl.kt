/*
 * Adapts the remote ApiService calls for authentication, account lookup and device registration to
 * the AuthDataSource contract. Each method forwards its arguments to exactly one ApiService call,
 * building a request body first where needed, and then branches on the outcome. An Ok outcome is
 * returned as the same object. An Err outcome has its error passed through errorMapper and is
 * wrapped in Failure, so callers receive an AppError. The class holds no state beyond its two
 * constructor dependencies, so its calls can be made in any order.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import result.Failure
import result.Result2
import result.Success
import com.torronor.majica.dataremote.response.auth.AuthTelResponse
import com.torronor.majica.dataremote2.request.auth.PasswordAuthForLoginTelEmailRequestBody
import com.torronor.majica.dataremote2.request.auth.UserAuthRequestBody
import com.torronor.majica.dataremote2.request.mypage.AuthUserExistBody
import com.torronor.majica.dataremote2.response.auth.PasswordAuthResponse
import com.torronor.majica.dataremote2.response.auth.UserAuthResponse
import com.torronor.majica.dataremote2.response.mypage.account.info.AuthUserExistResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction

/**
 * Both collaborators are supplied by the caller. errorMapper is invoked directly as a function on
 * each raw error that comes back from apiService.
 */
class AccountInfoRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction,
) : AuthDataSource {

    /**
     * tel and code are passed through unchanged, so whether the code matches is decided entirely
     * by the apiService call.
     */
    override suspend fun authCodeCheck(
        tel: String,
        code: String
    ): Result2<AuthTelResponse, AppError> =
        when (val result = apiService.authCodeCheck(tel, code)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * Returns the same AuthTelResponse type as authTel. The only difference is that the identifier
     * sent is an email address rather than a phone number.
     */
    override suspend fun authEmail(
        email: String,
        type: Int,
        token: String
    ): Result2<AuthTelResponse, AppError> =
        when (val result = apiService.authEmail(email, type, token)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    override suspend fun authTel(
        tel: String,
        type: Int,
        token: String
    ): Result2<AuthTelResponse, AppError> =
        when (val result = apiService.authTel(tel, type, token)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * The body takes phone as loginTel, along with email and birthday. Any other fields of
     * AuthUserExistBody keep their default values.
     */
    override suspend fun authUserExist(
        email: String,
        loginId: String,
        phone: String,
        birthday: String
    ): Result2<AuthUserExistResponse, AppError> =
        when (val result = apiService.authUserExist(
            AuthUserExistBody(
                email = email,
                loginTel = phone,
                birthday = birthday,
            )
        )) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * Same endpoint as authUserExist, but only the phone (loginTel) is set; the other body fields
     * keep their AuthUserExistBody defaults.
     */
    override suspend fun authUserExistPhone(
        name: String,
        phone: String
    ): Result2<AuthUserExistResponse, AppError> =
        when (val result = apiService.authUserExist(
            AuthUserExistBody(
                loginTel = phone,
            )
        )) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * The caller builds the whole body, and this method sends it on without changing it.
     */
    override suspend fun getLoginTelEmail(
        body: PasswordAuthForLoginTelEmailRequestBody
    ): Result2<PasswordAuthResponse, AppError> =
        when (val result = apiService.getLoginTelEmail(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * userId is sent as objectid. Named arguments keep each value on its field even though the
     * call order differs from this signature.
     */
    override suspend fun registerDeviceToken(
        userId: String,
        deviceToken: String,
        osType: String,
        appVersion: String
    ): Result2<out Any, AppError> =
        when (val result = apiService.registerDeviceToken(
            devicetoken = deviceToken,
            objectid = userId,
            popinfoid = appVersion,
            devicetype = osType,
        )) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }

    /**
     * Sends the caller's body as is. Only the error side of the result is changed here, by
     * errorMapper.
     */
    override suspend fun userAuth(
        body: UserAuthRequestBody
    ): Result2<UserAuthResponse, AppError> =
        when (val result = apiService.userAuth(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
}
