/*
 * Adapts the store calls on apiService to StoreRemoteDataSource, with each method issuing one
 * request and passing a successful Ok through unchanged. On Err, the raw error goes to the
 * injected errorMapper, and the result is wrapped in Failure, so callers see only
 * AppError.ApiException on the failure side. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.torronor.majica.dataremote2.datasource

import com.github.michaelbull.result.Err
import app.mapper2.MapperFunction
import com.torronor.majica.dataremote.response.auth.StoreResponse
import com.torronor.majica.dataremote2.request.store.GetStoresInformationRequestBody
import com.torronor.majica.dataremote2.request.store.FennelixStoreBody
import com.torronor.majica.dataremote2.request.store.UpdateMyStoreFavoriteBody
import com.torronor.majica.dataremote2.response.auth.StoreInformationResponse
import com.torronor.majica.dataremote2.service.ApiService
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok

class MyStoresRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val errorMapper: MapperFunction
) : StoreRemoteDataSource {
    override suspend fun getMyStoresInformation(): Result2<List<StoreResponse>, AppError.ApiException> {
        // The Ok value is returned as is, so the StoreResponse list is not mapped or filtered
        // here.
        return when (val result = apiService.getMyStoresInformation()) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun getStoresInformation(
        marketCd1: Double?,
        marketCd2: Double?
    ): Result2<StoreInformationResponse, AppError.ApiException> {
        // The request body gets a fixed first argument of 1, followed by both market codes; either
        // code may be null and is passed into the body as null.
        return when (val result = apiService.getStoresInformation(GetStoresInformationRequestBody(1, marketCd1, marketCd2))) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun fenneLixStores(body: FennelixStoreBody): Result2<Any, AppError.ApiException> {
        return when (val result = apiService.fenneLixStores(body)) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }

    override suspend fun updateMyStoreFavorite(
        zoneCd: Int?,
        marketCd: Int?,
        storeCd: Int?
    ): Result2<Any, AppError.ApiException> {
        // The body renames the parameters: zoneCd becomes groupId, marketCd becomes storeId and
        // storeCd becomes serialStoreId, and nulls are carried over unchanged.
        return when (val result = apiService.updateMyStoreFavorite(
            UpdateMyStoreFavoriteBody(
                groupId = zoneCd,
                storeId = marketCd,
                serialStoreId = storeCd
            )
        )) {
            is Ok -> result
            is Err -> Failure(errorMapper(result.error))
        }
    }
}
