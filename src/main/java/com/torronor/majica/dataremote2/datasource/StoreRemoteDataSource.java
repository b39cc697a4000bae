package com.torronor.majica.dataremote2.datasource;

import com.torronor.majica.dataremote.response.auth.StoreResponse;
import com.torronor.majica.dataremote2.request.store.FennelixStoreBody;
import com.torronor.majica.dataremote2.response.auth.StoreInformationResponse;
import com.torronor.majica.domain.model.AppError;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface StoreRemoteDataSource {
    /**
     * Coordinates are boxed Doubles, so the signature allows null; this interface sets no rule for
     * it.
     */
    Object getStoresInformation(Double latitude, Double longitude, Continuation<? super com.github.michaelbull.result.Result<StoreInformationResponse, ? extends AppError.ApiException>> continuation);

    Object getMyStoresInformation(Continuation<? super com.github.michaelbull.result.Result<? extends List<StoreResponse>, ? extends AppError.ApiException>> continuation);

    /**
     * All three values are nullable Integers, and the success payload is typed only as Object.
     */
    Object updateMyStoreFavorite(Integer storeId, Integer favoriteFlag, Integer sortOrder, Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);

    Object fenneLixStores(FennelixStoreBody fennelixStoreBody, Continuation<? super com.github.michaelbull.result.Result<? extends Object, ? extends AppError.ApiException>> continuation);
}
