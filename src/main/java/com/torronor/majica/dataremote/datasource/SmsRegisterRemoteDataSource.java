package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.request.auth.AuthCodeRequestBody;
import com.torronor.majica.dataremote.request.auth.AuthEmailRequestBody;
import com.torronor.majica.dataremote.request.auth.AuthTelRequestBody;
import com.torronor.majica.dataremote.request.auth.QuavoVelRequestBody;
import com.torronor.majica.dataremote.request.auth.CardAuthRequestBody;
import com.torronor.majica.dataremote.request.auth.MemberInfoRequestBody;
import com.torronor.majica.dataremote.request.auth.MemberRegistrationRequestBody;
import com.torronor.majica.dataremote.request.auth.SMSAuthRequestBody;
import com.torronor.majica.dataremote.request.auth.SMSConfirmRequestBody;
import com.torronor.majica.dataremote.response.AuthTokenResponse;
import com.torronor.majica.dataremote.response.auth.AuthEmailResponse;
import com.torronor.majica.dataremote.response.auth.AuthTelResponse;
import com.torronor.majica.dataremote.response.auth.CardAuthResponse;
import com.torronor.majica.dataremote.response.auth.MemberInfoResponse;
import com.torronor.majica.dataremote.response.auth.MemberRegistrationResponse;
import com.torronor.majica.dataremote.response.auth.SMSAuthResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * All calls fail only with ApiException. registerCardAuth and smsConfirm take no leading String,
 * unlike the others. authCodeCheck and authTel share the AuthTelResponse type,
 * registerQuavoVel returns AuthTokenResponse, and smsConfirm yields only Object.
 */
public interface SmsRegisterRemoteDataSource {
    Object authCodeCheck(String str, AuthCodeRequestBody authCodeRequestBody, Continuation<? super com.github.michaelbull.result.Result<AuthTelResponse, ? extends AppError.ApiException>> continuation);

    Object authEmail(String str, AuthEmailRequestBody authEmailRequestBody, Continuation<? super com.github.michaelbull.result.Result<AuthEmailResponse, ? extends AppError.ApiException>> continuation);

    Object authTel(String str, AuthTelRequestBody authTelRequestBody, Continuation<? super com.github.michaelbull.result.Result<AuthTelResponse, ? extends AppError.ApiException>> continuation);

    Object getMemberInfo(String str, MemberInfoRequestBody memberInfoRequestBody, Continuation<? super com.github.michaelbull.result.Result<MemberInfoResponse, ? extends AppError.ApiException>> continuation);

    Object registerQuavoVel(String str, QuavoVelRequestBody quavoVelRequestBody, Continuation<? super com.github.michaelbull.result.Result<AuthTokenResponse, ? extends AppError.ApiException>> continuation);

    Object registerCardAuth(CardAuthRequestBody cardAuthRequestBody, Continuation<? super com.github.michaelbull.result.Result<CardAuthResponse, ? extends AppError.ApiException>> continuation);

    Object registerMember(String str, MemberRegistrationRequestBody memberRegistrationRequestBody, Continuation<? super com.github.michaelbull.result.Result<MemberRegistrationResponse, ? extends AppError.ApiException>> continuation);

    Object smsAuth(String str, SMSAuthRequestBody sMSAuthRequestBody, Continuation<? super com.github.michaelbull.result.Result<SMSAuthResponse, ? extends AppError.ApiException>> continuation);

    Object smsConfirm(SMSConfirmRequestBody sMSConfirmRequestBody, Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);
}
