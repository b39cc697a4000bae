package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * Yields a plain String rather than a response object.
 */
public interface MoneyChargeWebInfoRemoteDataSource {
    Object getMoneyChargeWebInfoUrl(Continuation<? super com.github.michaelbull.result.Result<String, ? extends AppError.ApiException>> continuation);
}
