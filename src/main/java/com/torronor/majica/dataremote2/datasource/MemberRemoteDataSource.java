package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote.response.AuthTokenResponse;
import com.torronor.majica.dataremote2.request.PDLMemberInformationRequestBody;
import com.torronor.majica.dataremote2.request.auth.QuavoVelRequestBody;
import com.torronor.majica.dataremote2.request.member.PasswordUpdateRequestBody;
import com.torronor.majica.dataremote2.request.member.PersonalAuthRequestBody;
import com.torronor.majica.dataremote2.response.PDLMemberInformationResponse;
import com.torronor.majica.dataremote2.response.member.PasswordUpdateResponse;
import com.torronor.majica.dataremote2.response.member.PersonalAuthResponse;
import com.torronor.majica.dataremote2.response.mypage.CardInfoAuthResponse;
import com.torronor.majica.dataremote2.response.mypage.MemberInformationResponse;
import com.torronor.majica.domain.model.AppError;

import kotlin.coroutines.Continuation;

/**
 * Member calls as Kotlin suspend functions. Each takes a Continuation and returns Object, which is
 * either the finished value or the suspension marker. Failures are typed as AppError.ApiException.
 */
public interface MemberRemoteDataSource {
    Object personalAuth(PersonalAuthRequestBody personalAuthRequestBody, Continuation<? super com.github.michaelbull.result.Result<PersonalAuthResponse, ? extends AppError.ApiException>> continuation);

    Object loginQuavoVel(QuavoVelRequestBody quavoVelRequestBody, Continuation<? super com.github.michaelbull.result.Result<AuthTokenResponse, ? extends AppError.ApiException>> continuation);

    Object getMemberInformation(PDLMemberInformationRequestBody pdlMemberInformationRequestBody, Continuation<? super com.github.michaelbull.result.Result<PDLMemberInformationResponse, ? extends AppError.ApiException>> continuation);

    /**
     * The card number is passed on as a raw String; nothing here checks its format or null.
     */
    Object getMemberCardInfoAuth(String cardNumber, Continuation<? super com.github.michaelbull.result.Result<CardInfoAuthResponse, ? extends AppError.ApiException>> continuation);

    Object getMembersInfo(Continuation<? super com.github.michaelbull.result.Result<MemberInformationResponse, ? extends AppError.ApiException>> continuation);

    Object updatePassword(PasswordUpdateRequestBody passwordUpdateRequestBody, Continuation<? super com.github.michaelbull.result.Result<PasswordUpdateResponse, ? extends AppError.ApiException>> continuation);
}
