package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.request.ChargeRequestBody;
import com.torronor.majica.dataremote.response.charge.ChargeResponse;
import com.torronor.majica.dataremote.response.charge.MoneyChargeInformationResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * Both calls can fail with any AppError, not only ApiException, so callers must handle the wider
 * error type.
 */
public interface ChargeRemoteDataSource {
    Object charge(ChargeRequestBody chargeRequestBody, Continuation<? super com.github.michaelbull.result.Result<ChargeResponse, ? extends AppError>> continuation);

    Object getChargeInfo(Continuation<? super com.github.michaelbull.result.Result<MoneyChargeInformationResponse, ? extends AppError>> continuation);
}
