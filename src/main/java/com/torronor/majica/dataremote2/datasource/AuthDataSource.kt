/*
 * Declares authentication calls by phone and email, user-existence checks, a login lookup by
 * request body, device token registration and user auth; each one fails with a general AppError,
 * not only ApiException.
 */
package com.torronor.majica.dataremote2.datasource

import result.Result2
import com.torronor.majica.dataremote.response.auth.AuthTelResponse
import com.torronor.majica.dataremote2.request.auth.PasswordAuthForLoginTelEmailRequestBody
import com.torronor.majica.dataremote2.request.auth.UserAuthRequestBody
import com.torronor.majica.dataremote2.response.auth.PasswordAuthResponse
import com.torronor.majica.dataremote2.response.auth.UserAuthResponse
import com.torronor.majica.dataremote2.response.mypage.account.info.AuthUserExistResponse
import com.torronor.majica.domain.model.AppError

interface AuthDataSource {
    /**
     * authCodeCheck, authEmail and authTel all answer with AuthTelResponse, which comes from the
     * older dataremote response package.
     */
    suspend fun authCodeCheck(tel: String, code: String): Result2<AuthTelResponse, AppError>

    suspend fun authEmail(email: String, type: Int, token: String): Result2<AuthTelResponse, AppError>

    suspend fun authTel(tel: String, type: Int, token: String): Result2<AuthTelResponse, AppError>

    /**
     * Four Strings in a row, including birthday, so the compiler cannot catch arguments given in
     * the wrong order.
     */
    suspend fun authUserExist(email: String, loginId: String, phone: String, birthday: String): Result2<AuthUserExistResponse, AppError>

    /**
     * The shorter lookup, by name and phone, with the same response type as authUserExist.
     */
    suspend fun authUserExistPhone(name: String, phone: String): Result2<AuthUserExistResponse, AppError>

    suspend fun getLoginTelEmail(body: PasswordAuthForLoginTelEmailRequestBody): Result2<PasswordAuthResponse, AppError>

    /**
     * sendYn is a String rather than a boolean, and the success payload is untyped Any.
     */
    suspend fun registerDeviceToken(userId: String, deviceToken: String, osType: String, appVersion: String): Result2<out Any, AppError>

    suspend fun userAuth(body: UserAuthRequestBody): Result2<UserAuthResponse, AppError>
}
