package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Result
import com.torronor.majica.dataremote.response.AuthTokenResponse
import com.torronor.majica.dataremote2.request.PDLMemberInformationRequestBody
import com.torronor.majica.dataremote2.request.auth.QuavoVelRequestBody
import com.torronor.majica.dataremote2.request.member.PasswordUpdateRequestBody
import com.torronor.majica.dataremote2.request.member.PersonalAuthRequestBody
import com.torronor.majica.dataremote2.response.PDLMemberInformationResponse
import com.torronor.majica.dataremote2.response.member.PasswordUpdateResponse
import com.torronor.majica.dataremote2.response.member.PersonalAuthResponse
import com.torronor.majica.dataremote2.response.mypage.CardInfoAuthResponse
import com.torronor.majica.dataremote2.response.mypage.MemberInformationResponse
import com.torronor.majica.domain.model.AppError

/**
 * Member calls as suspend functions. Failures are typed as AppError.ApiException.
 */
interface MemberRemoteDataSource {
    suspend fun personalAuth(personalAuthRequestBody: PersonalAuthRequestBody): Result<PersonalAuthResponse, AppError.ApiException>

    suspend fun loginQuavoVel(quavoVelRequestBody: QuavoVelRequestBody): Result<AuthTokenResponse, AppError.ApiException>

    suspend fun getMemberInformation(pdlMemberInformationRequestBody: PDLMemberInformationRequestBody): Result<PDLMemberInformationResponse, AppError.ApiException>

    /**
     * The card number is passed on as a raw String; nothing here checks its format or null.
     */
    suspend fun getMemberCardInfoAuth(cardNumber: String): Result<CardInfoAuthResponse, AppError.ApiException>

    suspend fun getMembersInfo(): Result<MemberInformationResponse, AppError.ApiException>

    suspend fun updatePassword(passwordUpdateRequestBody: PasswordUpdateRequestBody): Result<PasswordUpdateResponse, AppError.ApiException>
}
