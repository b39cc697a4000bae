/*
 * Adapts the store remote data source to the repository interface by turning each remote result
 * into domain models. Every method has the same shape: call the data source, then on Ok map the
 * reply with an app.mapper extension and wrap it in Success, or on Err return the error unchanged.
 * No state is kept between calls beyond the injected data source, so the methods can be called in
 * any order. getMyStore is the only method that turns a successful but empty reply into a failure.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import kotlin.Unit
import com.torronor.majica.dataremote.datasource.StoreRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Prefecture
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain.model.StoreInformation
import com.torronor.majica.domain.model.storeinfo.StoreInfo
import app.mapper.toStore
import app.mapper.toStoreInfo
import app.mapper.toStoreInformation
import result.Failure
import com.github.michaelbull.result.Result
import result.Success
import repository.StoreRepository

class StoreRepositoryImpl(private val remoteDataSource: StoreRemoteDataSource) : StoreRepository {

    override suspend fun getMyStore(): Result<Store, AppError> {
        // Both coordinates are passed as null, while getChangeStoreInfo calls this same remote
        // method with the caller's location.
        return when (val result = remoteDataSource.getMyStore(null, null)) {
            is Ok -> {
                // Only the first store is used, and both a null list and an empty list give null
                // here.
                val storeDto = result.value.stores?.firstOrNull()
                val store = storeDto?.toStore()

                if (store != null) {
                    Success(store)
                } else {
                    // A missing store is reported as a ServerException with code 404, an empty
                    // list and null, even though the request itself succeeded. Callers therefore
                    // handle it the same way as a not-found reply.
                    Failure(AppError.ApiException.ServerException(
                        emptyList(),
                        404,
                        null
                    ))
                }
            }
            is Err -> result
        }
    }

    override suspend fun getChangeStoreInfo(
        latitude: Double?,
        longitude: Double?
    ): Result<StoreInformation?, AppError> {
        // This calls the same endpoint as getMyStore but maps the whole reply to StoreInformation,
        // so a null from the mapper is still returned as Success.
        return when (val result = remoteDataSource.getMyStore(latitude,longitude)) {
            is Ok -> {
                Success(result.value.toStoreInformation())
            }
            is Err -> result
        }
    }

    override suspend fun getStoreInformation(
        companyId: Int,
        selectPrefectureList: List<Prefecture>?,
    ): Result<StoreInformation?, AppError.ApiException> {
        // A null prefecture selection is sent as an empty list, so the data source never receives
        // null.
        return when (val result = remoteDataSource.getStoreInformation(companyId, selectPrefectureList.orEmpty())) {
            is Ok -> {
                val data = result.value.toStoreInformation()
                Success(data)
            }
            is Err -> result
        }
    }
    override suspend fun getNearStoreInformation(
        latitude: Double?,
        longitude: Double?,
        shouldSetupUserStore: Boolean
    ): Result<StoreInformation?, AppError> {
        return when (val result = remoteDataSource.getNearStore(latitude, longitude, shouldSetupUserStore)) {
            is Ok -> {
                Success(result.value.toStoreInformation())
            }
            is Err -> result
        }
    }

    override suspend fun getNearStoreInformationRegistration(
        latitude: Double?,
        longitude: Double?,
        shouldSetupUserStore: Boolean,
        storeGenre: String
    ): Result<StoreInformation?, AppError> {
        // storeGenre is passed through unchanged.
        return when (val result = remoteDataSource.getNearStoreRegistration(latitude, longitude, shouldSetupUserStore, storeGenre)) {
            is Ok -> {
                Success(result.value.toStoreInformation())
            }
            is Err -> result
        }
    }

    override suspend fun getStoreInfoTab(
        storeId: Int,
        companyId: Int,
        tabId: Int
    ): Result<StoreInfo?, AppError> {
        return when (val result = remoteDataSource.getStoreInfoTab(storeId, companyId, tabId)) {
            is Ok -> {
                val data = result.value.toStoreInfo()
                Success(data)
            }
            is Err -> result
        }
    }

    override suspend fun melroRex(
        companyId: Int,
        storeId: Int,
        createdBy: Int
    ): Result<Unit, AppError> {
        // The reply body is not read, so any Ok becomes Success(Unit) and callers learn only
        // whether the call succeeded.
        return when (val result = remoteDataSource.melroRex(companyId, storeId, createdBy)) {
            is Ok -> {
                Success(Unit)
            }

            is Err -> result
        }
    }

    override suspend fun unfollowStore(
        companyId: Int,
        storeId: Int,
        userId: Int
    ): Result<Unit, AppError> {
        // Like melroRex, this keeps only the outcome of the call and drops the reply value.
        return when (val result = remoteDataSource.unfollowStore(companyId, storeId, userId)) {
            is Ok -> {
                Success(Unit)
            }
            is Err -> result
        }
    }
}
