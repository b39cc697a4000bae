/*
 * Declares the suspending login and password calls, each returning Result2 of its response or an
 * ApiException. They cover a login with a date and a secret, an SMS login and its confirmation, a
 * login processing step and a password update.
 */
package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.request.auth.LoginProcessingBody
import com.torronor.majica.dataremote.request.auth.SMSLoginConfirmRequestBody
import com.torronor.majica.dataremote.request.auth.SMSLoginRequestBody
import com.torronor.majica.dataremote.request.auth.UpdatePasswordRequestBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.auth.LoginConfirmResponse
import com.torronor.majica.dataremote.response.auth.LoginProcessingResponse
import com.torronor.majica.dataremote.response.auth.SMSLoginResponse
import com.torronor.majica.dataremote.response.auth.UpdatePasswordResponse
import com.torronor.majica.domain.model.AppError
import java.time.LocalDate
import result.Result2

/**
 * Every call fails only with ApiException. Parameter order differs between methods: updatePassword
 * takes its body before the String, while processing and smsConfirm take the String first.
 */
interface AuthRemoteDataSource {
    /**
     * secret and authToken are both plain Strings, so passing them in the wrong order still
     * compiles.
     */
    suspend fun loginQuavoVel(date: LocalDate, secret: String, authToken: String): Result2<AuthTokenResponse, AppError.ApiException>

    suspend fun processing(token: String, body: LoginProcessingBody): Result2<LoginProcessingResponse, AppError.ApiException>

    suspend fun smsConfirm(token: String, body: SMSLoginConfirmRequestBody): Result2<LoginConfirmResponse, AppError.ApiException>

    /**
     * The only call here that takes no token, just a request body.
     */
    suspend fun smsLogin(body: SMSLoginRequestBody): Result2<SMSLoginResponse, AppError.ApiException>

    /**
     * This call returns UpdatePasswordResponse rather than a token, so a caller that needs a new
     * token must get it from another call.
     */
    suspend fun updatePassword(body: UpdatePasswordRequestBody, token: String): Result2<UpdatePasswordResponse, AppError.ApiException>
}
