/*
 * Declares the remote calls for SMS authentication and member registration, each a suspend
 * function returning a Result. Every method has a same-named counterpart in ApiService that takes
 * the same request body type. A `token` argument corresponds to the parameter that ApiService
 * sends in the X-App-AccessToken header. ApiService fails with CallError, so an implementation has
 * to turn each CallError into an AppError.ApiException.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Result
import com.torronor.majica.dataremote.request.auth.AuthCodeRequestBody
import com.torronor.majica.dataremote.request.auth.AuthEmailRequestBody
import com.torronor.majica.dataremote.request.auth.AuthTelRequestBody
import com.torronor.majica.dataremote.request.auth.CardAuthRequestBody
import com.torronor.majica.dataremote.request.auth.MemberInfoRequestBody
import com.torronor.majica.dataremote.request.auth.MemberRegistrationRequestBody
import com.torronor.majica.dataremote.request.auth.QuavoVelRequestBody
import com.torronor.majica.dataremote.request.auth.SMSAuthRequestBody
import com.torronor.majica.dataremote.request.auth.SMSConfirmRequestBody
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote.response.auth.AuthEmailResponse
import com.torronor.majica.dataremote.response.auth.AuthTelResponse
import com.torronor.majica.dataremote.response.auth.CardAuthResponse
import com.torronor.majica.dataremote.response.auth.MemberInfoResponse
import com.torronor.majica.dataremote.response.auth.MemberRegistrationResponse
import com.torronor.majica.dataremote.response.auth.SMSAuthResponse
import com.torronor.majica.domain.model.AppError

/**
 * All calls fail only with ApiException. registerCardAuth and smsConfirm take no leading String,
 * unlike the others. authCodeCheck and authTel share the AuthTelResponse type,
 * registerQuavoVel returns AuthTokenResponse, and smsConfirm yields only Any.
 */
interface SmsRegisterRemoteDataSource {
    /**
     * Backed by ApiService.authCodeCheck, which posts to pdl/auth/authcodecheck.
     */
    suspend fun authCodeCheck(token: String, requestBody: AuthCodeRequestBody): Result<AuthTelResponse, AppError.ApiException>

    /**
     * Backed by the pdl/auth/email call, with the token sent as the header.
     */
    suspend fun authEmail(token: String, requestBody: AuthEmailRequestBody): Result<AuthEmailResponse, AppError.ApiException>

    /**
     * Backed by the pdl/auth/tel call.
     */
    suspend fun authTel(token: String, requestBody: AuthTelRequestBody): Result<AuthTelResponse, AppError.ApiException>

    /**
     * Backed by the pdl/members/memberinfo call.
     */
    suspend fun getMemberInfo(token: String, requestBody: MemberInfoRequestBody): Result<MemberInfoResponse, AppError.ApiException>

    /**
     * Backed by the pdl/members/birthdayregist call; its token answer has the same shape as the
     * login and password checks.
     */
    suspend fun registerQuavoVel(token: String, requestBody: QuavoVelRequestBody): Result<AuthTokenResponse, AppError.ApiException>

    /**
     * The matching ApiService call sends no access-token header, so the body alone carries its
     * input.
     */
    suspend fun registerCardAuth(requestBody: CardAuthRequestBody): Result<CardAuthResponse, AppError.ApiException>

    /**
     * Backed by the pdl/members/registration call.
     */
    suspend fun registerMember(token: String, requestBody: MemberRegistrationRequestBody): Result<MemberRegistrationResponse, AppError.ApiException>

    /**
     * Backed by the pdl/members/smsauthsend call.
     */
    suspend fun smsAuth(token: String, requestBody: SMSAuthRequestBody): Result<SMSAuthResponse, AppError.ApiException>

    /**
     * Backed by the pdl/members/smsauth call, which sends no header, so callers can act only on
     * success or failure.
     */
    suspend fun smsConfirm(requestBody: SMSConfirmRequestBody): Result<Any, AppError.ApiException>
}
