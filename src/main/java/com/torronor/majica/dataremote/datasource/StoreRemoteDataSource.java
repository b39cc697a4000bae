package com.torronor.majica.dataremote.datasource;

import com.torronor.majica.dataremote.response.StoreInfoTabResponse;
import com.torronor.majica.dataremote.response.auth.StoreInformationResponse;
import com.torronor.majica.domain.model.AppError;
import com.torronor.majica.domain.model.Prefecture;

import coroutines.Continuation;

import java.util.List;

/**
 * The Double coordinates are boxed, so callers may pass null. melroRex and unfollowStore share
 * the same three-int signature, so argument order has to match between them. getStoreInformation
 * takes a list of Prefecture.
 */
public interface StoreRemoteDataSource {
    Object melroRex(int i, int i2, int i3, Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);

    Object getMyStore(Double d, Double d2, Continuation<? super com.github.michaelbull.result.Result<StoreInformationResponse, ? extends AppError.ApiException>> continuation);

    Object getNearStore(Double d, Double d2, boolean z, Continuation<? super com.github.michaelbull.result.Result<StoreInformationResponse, ? extends AppError.ApiException>> continuation);

    Object getNearStoreRegistration(Double d, Double d2, boolean z, String str, Continuation<? super com.github.michaelbull.result.Result<StoreInformationResponse, ? extends AppError.ApiException>> continuation);

    Object getStoreInfoTab(int i, int i2, int i3, Continuation<? super com.github.michaelbull.result.Result<StoreInfoTabResponse, ? extends AppError.ApiException>> continuation);

    Object getStoreInformation(int i, List<Prefecture> list, Continuation<? super com.github.michaelbull.result.Result<StoreInformationResponse, ? extends AppError.ApiException>> continuation);

    Object unfollowStore(int i, int i2, int i3, Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);
}
