/*
 * Wraps ApiService store calls so each returns a Result holding either the API response or an
 * AppError.ApiException. Each method builds a request body from its arguments and awaits the
 * suspending service call. An Ok passes through unchanged, while any Err's error goes through the
 * injected ThrowableMapper before being wrapped in Failure. No state is kept between calls, so
 * they can be made in any order.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.mapper.ThrowableMapper
import result.Failure
import com.github.michaelbull.result.Result
import result.Success
import com.torronor.majica.dataremote.request.GetMyStoreRequestBody
import com.torronor.majica.dataremote.request.GetNearStoreRequestBody
import com.torronor.majica.dataremote.request.GetStoreInfoTabsRequestBody
import com.torronor.majica.dataremote.request.auth.StoreRequestBody
import com.torronor.majica.dataremote.response.StoreInfoTabResponse
import com.torronor.majica.dataremote.response.auth.StoreInformationResponse
import com.torronor.majica.dataremote.service.ApiService
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Prefecture

/**
 * remoteErrorMapper is invoked like a function on the raw error value to turn it into the domain
 * exception type.
 */
class StoreRemoteDataSourceImpl(
    private val apiService: ApiService,
    private val remoteErrorMapper: ThrowableMapper
) : StoreRemoteDataSource {

    override suspend fun getNearStore(
        latitude: Double?,
        longitude: Double?,
        hasMenuError: Boolean
    ): Result<StoreInformationResponse, AppError.ApiException> {
        // unLimitFlg is 1 only when hasMenuError is true; otherwise null is passed.
        return when (val result = apiService.getNearStore(
            GetNearStoreRequestBody(latitude, longitude, unLimitFlg = if (hasMenuError) 1 else null)
        )) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper(result.error))
        }
    }

    override suspend fun getNearStoreRegistration(
        latitude: Double?,
        longitude: Double?,
        hasMenuError: Boolean,
        token: String
    ): Result<StoreInformationResponse, AppError.ApiException> {
        // Builds the same body as getNearStore, but the token goes to the service as its own
        // argument rather than inside the body.
        return when (val result = apiService.getNearStoreWithToken(
            token = token,
            body = GetNearStoreRequestBody(latitude, longitude, unLimitFlg = if (hasMenuError) 1 else null)
        )) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper(result.error))
        }
    }

    override suspend fun getMyStore(latitude: Double?, longitude: Double?): Result<StoreInformationResponse, AppError.ApiException> {
        // getmystores is always sent as 1, while lat and long may each be null.
        return when (val result = apiService.getMyStore(
            GetMyStoreRequestBody(getmystores = 1, lat = latitude, long = longitude)
        )) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper(result.error))
        }
    }

    override suspend fun getStoreInformation(page: Int, prefectures: List<Prefecture>): Result<StoreInformationResponse, AppError.ApiException> {
        // Prefecture ids become one comma-separated string in list order; for example, ids 13 and
        // 27 give "13,27".
        val data = prefectures.joinToString(",") { it.id.toString() }
        // page is forwarded as given, and the third field is always "0".
        return when (val result = apiService.getStoreInformation(
            body = StoreRequestBody(data, page, "0")
        )) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper(result.error))
        }
    }

    override suspend fun getStoreInfoTab(
        storeId: Int,
        tab: Int,
        memberId: Int
    ): Result<StoreInfoTabResponse, AppError.ApiException> {
        // Arguments are reordered to match the body's constructor order of storeId, memberId, tab.
        return when (val result = apiService.getStoreInfoTabs(
            GetStoreInfoTabsRequestBody(storeId, memberId, tab)
        )) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper(result.error))
        }
    }

    override suspend fun melroRex(storeId: Int, page: Int, memberId: Int): Result<Any, AppError.ApiException> {
        // page fills the third body slot, the one getStoreInfoTab fills with tab, and the success
        // value is typed only as Any.
        return when (val result = apiService.melroRex(GetStoreInfoTabsRequestBody(storeId, memberId, page))) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper(result.error))
        }
    }

    override suspend fun unfollowStore(storeId: Int, page: Int, memberId: Int): Result<Any, AppError.ApiException> {
        // Mirrors melroRex with the same body and argument order.
        return when (val result = apiService.unfollowStore(GetStoreInfoTabsRequestBody(storeId, memberId, page))) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper(result.error))
        }
    }

}
