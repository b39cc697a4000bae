package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.response.caution.CautionStatementResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * The error type is the wider AppError rather than only ApiException.
 */
public interface CautionStatementRemoteDataSource {
    Object getCautionStatement(String str, Continuation<? super com.github.michaelbull.result.Result<CautionStatementResponse, ? extends AppError>> continuation);
}
