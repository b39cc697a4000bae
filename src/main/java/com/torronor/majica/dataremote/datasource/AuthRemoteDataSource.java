package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.request.auth.LoginProcessingBody;
import com.torronor.majica.dataremote.request.auth.SMSLoginConfirmRequestBody;
import com.torronor.majica.dataremote.request.auth.SMSLoginRequestBody;
import com.torronor.majica.dataremote.request.auth.UpdatePasswordRequestBody;
import com.torronor.majica.dataremote.response.AuthTokenResponse;
import com.torronor.majica.dataremote.response.auth.LoginConfirmResponse;
import com.torronor.majica.dataremote.response.auth.LoginProcessingResponse;
import com.torronor.majica.dataremote.response.auth.SMSLoginResponse;
import com.torronor.majica.dataremote.response.auth.UpdatePasswordResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

import java.time.LocalDate;

/**
 * Every call fails only with ApiException. Parameter order differs between methods: updatePassword
 * takes its body before the String, while processing and smsConfirm take the String first.
 */
public interface AuthRemoteDataSource {
    /**
     * The name is used exactly as it stands, with its suffix, and callers must match it.
     */
    Object loginQuavoVel_Tm5GxI4(LocalDate localDate, String str, String str2, Continuation<? super com.github.michaelbull.result.Result<AuthTokenResponse, ? extends AppError.ApiException>> continuation);

    Object processing(String str, LoginProcessingBody loginProcessingBody, Continuation<? super com.github.michaelbull.result.Result<LoginProcessingResponse, ? extends AppError.ApiException>> continuation);

    Object smsConfirm(String str, SMSLoginConfirmRequestBody sMSLoginConfirmRequestBody, Continuation<? super com.github.michaelbull.result.Result<LoginConfirmResponse, ? extends AppError.ApiException>> continuation);

    Object smsLogin(SMSLoginRequestBody sMSLoginRequestBody, Continuation<? super com.github.michaelbull.result.Result<SMSLoginResponse, ? extends AppError.ApiException>> continuation);

    Object updatePassword(UpdatePasswordRequestBody updatePasswordRequestBody, String str, Continuation<? super com.github.michaelbull.result.Result<UpdatePasswordResponse, ? extends AppError.ApiException>> continuation);
}
