package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.response.PassInformationResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * A suspending call with no inputs; it fails only with ApiException.
 */
public interface PassInformationRemoteDataSource {
    Object getPassInformation(Continuation<? super com.github.michaelbull.result.Result<PassInformationResponse, ? extends AppError.ApiException>> continuation);
}
