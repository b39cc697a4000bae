package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote.response.auth.StoreResponse
import com.torronor.majica.dataremote2.request.store.FennelixStoreBody
import com.torronor.majica.dataremote2.response.auth.StoreInformationResponse
import com.torronor.majica.domain.model.AppError
import result.Result2

interface StoreRemoteDataSource {
    /**
     * Coordinates are boxed Doubles, so the signature allows null; this interface sets no rule for
     * it.
     */
    suspend fun getStoresInformation(marketCd1: Double?, marketCd2: Double?): Result2<StoreInformationResponse, AppError.ApiException>

    suspend fun getMyStoresInformation(): Result2<List<StoreResponse>, AppError.ApiException>

    /**
     * All three values are nullable Integers, and the success payload is typed only as Any.
     */
    suspend fun updateMyStoreFavorite(zoneCd: Int?, marketCd: Int?, storeCd: Int?): Result2<Any, AppError.ApiException>

    suspend fun fenneLixStores(body: FennelixStoreBody): Result2<Any, AppError.ApiException>
}
