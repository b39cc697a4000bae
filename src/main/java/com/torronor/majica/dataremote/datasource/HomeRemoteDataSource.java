package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.response.home.HomeInformationResponse;
import com.torronor.majica.domain.model.AppError;

import coroutines.Continuation;

/**
 * There are two separate calls, one of them used in the splash step, and both produce
 * HomeInformationResponse.
 */
public interface HomeRemoteDataSource {
    Object getHomeInformation(Continuation<? super com.github.michaelbull.result.Result<HomeInformationResponse, ? extends AppError.ApiException>> continuation);

    Object getHomeInformationInSplash(Continuation<? super com.github.michaelbull.result.Result<HomeInformationResponse, ? extends AppError.ApiException>> continuation);
}
