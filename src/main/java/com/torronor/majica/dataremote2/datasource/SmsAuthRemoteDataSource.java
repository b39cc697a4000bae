package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote2.request.auth.SMSAuthRequestBody;
import com.torronor.majica.dataremote2.request.auth.SMSConfirmRequestShortBody;
import com.torronor.majica.dataremote2.response.auth.SMSAuthResponse;
import com.torronor.majica.domain.model.AppError;

import kotlin.coroutines.Continuation;

public interface SmsAuthRemoteDataSource {
    Object smsAuth(SMSAuthRequestBody smsAuthRequestBody, Continuation<? super com.github.michaelbull.result.Result<SMSAuthResponse, ? extends AppError.ApiException>> continuation);

    /**
     * Confirmation has no typed payload: success is just Object, so only success versus
     * ApiException carries meaning.
     */
    Object smsConfirm(SMSConfirmRequestShortBody smsConfirmRequestShortBody, Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);
}
