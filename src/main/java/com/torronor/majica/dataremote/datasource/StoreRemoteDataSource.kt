package com.torronor.majica.dataremote.datasource

import com.torronor.majica.dataremote.response.StoreInfoTabResponse
import com.torronor.majica.dataremote.response.auth.StoreInformationResponse
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Prefecture
import com.github.michaelbull.result.Result

/**
 * The Double coordinates are boxed, so callers may pass null. melroRex and unfollowStore share
 * the same three-int signature, so argument order has to match between them. getStoreInformation
 * takes a list of Prefecture.
 */
interface StoreRemoteDataSource {
    suspend fun melroRex(storeId: Int, page: Int, memberId: Int): Result<Any, AppError.ApiException>

    suspend fun getMyStore(latitude: Double?, longitude: Double?): Result<StoreInformationResponse, AppError.ApiException>

    suspend fun getNearStore(latitude: Double?, longitude: Double?, hasMenuError: Boolean): Result<StoreInformationResponse, AppError.ApiException>

    suspend fun getNearStoreRegistration(latitude: Double?, longitude: Double?, hasMenuError: Boolean, token: String): Result<StoreInformationResponse, AppError.ApiException>

    suspend fun getStoreInfoTab(storeId: Int, tab: Int, memberId: Int): Result<StoreInfoTabResponse, AppError.ApiException>

    suspend fun getStoreInformation(page: Int, prefectures: List<Prefecture>): Result<StoreInformationResponse, AppError.ApiException>

    suspend fun unfollowStore(storeId: Int, page: Int, memberId: Int): Result<Any, AppError.ApiException>
}
