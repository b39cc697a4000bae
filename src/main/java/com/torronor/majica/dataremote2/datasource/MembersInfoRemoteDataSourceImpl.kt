/*
 * Sends member requests to the ApiService and converts its failures: member information, personal
 * authentication, card-info authentication, a login that returns an auth token, and password
 * update. Each method makes one service call and branches on the Ok/Err it gets back. A success is
 * returned unchanged. An error value goes through errorMapper and is wrapped in Failure, so
 * callers receive an AppError.ApiException on failure. The class keeps no state between calls, and
 * its methods can be called in any order.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote2.request.PDLMemberInformationRequestBody
import com.torronor.majica.dataremote2.request.auth.QuavoVelRequestBody
import com.torronor.majica.dataremote2.request.member.PasswordUpdateRequestBody
import com.torronor.majica.dataremote2.request.member.PersonalAuthRequestBody
import com.torronor.majica.dataremote2.request.mypage.CardInfoAuthRequestBody
import com.torronor.majica.dataremote2.response.PDLMemberInformationResponse
import com.torronor.majica.dataremote2.response.member.PasswordUpdateResponse
import com.torronor.majica.dataremote2.response.member.PersonalAuthResponse
import com.torronor.majica.dataremote2.response.mypage.CardInfoAuthResponse
import com.torronor.majica.dataremote2.response.mypage.MemberInformationResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import result.Success

/**
 * In this class, errorMapper is the only place where service errors are converted, so changing how
 * failures look to callers means changing that mapper.
 */
class MembersInfoRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction,
) : MembersInfoRemoteDataSource {

    override suspend fun getMemberInformation(
        membersInfoRequestBody: PDLMemberInformationRequestBody,
    ): Result2<PDLMemberInformationResponse, AppError.ApiException> {
        // The request body is passed to the service as given; this method neither reads nor alters
        // it.
        return when (val result = apiService.getPDLMemberInformation(membersInfoRequestBody)) {

            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    /**
     * This is the only call without a request body, and the same Ok/Err split applies.
     */
    override suspend fun getMembersInfo(): Result2<MemberInformationResponse, AppError.ApiException> {
        return when (val result = apiService.getMembersInformation()) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun personalAuth(
        signUpRequestBody: PersonalAuthRequestBody,
    ): Result2<PersonalAuthResponse, AppError.ApiException> {
        return when (val result = apiService.getMemberPersonalAuth(signUpRequestBody)) {

            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    /**
     * Only this method builds its own request: it wraps the raw string in CardInfoAuthRequestBody,
     * so callers pass the card-info value rather than a body.
     */
    override suspend fun getMemberCardInfoAuth(memberAuthCardInfo: String): Result2<CardInfoAuthResponse, AppError.ApiException> {
        return when (val result =
            apiService.getMemberCardInfoAuth(CardInfoAuthRequestBody(memberAuthCardInfo))) {

            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    /**
     * On success the service's AuthTokenResponse is returned as is; nothing here stores or
     * inspects the token.
     */
    override suspend fun loginQuavoVel(request: QuavoVelRequestBody): Result2<AuthTokenResponse, AppError.ApiException> {
        return when (val result = apiService.loginQuavoVel(request)) {

            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    /**
     * An Err from updateMemberPassword is returned as Failure(errorMapper(error)) rather than as
     * the raw service error.
     */
    override suspend fun updatePassword(request: PasswordUpdateRequestBody): Result2<PasswordUpdateResponse, AppError.ApiException> {
        return when (val result = apiService.updateMemberPassword(request)) {

            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }
}
