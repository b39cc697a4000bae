package com.torronor.majica.data2.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.dataremote2.datasource.StoreRemoteDataSource
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain2.model.request.RegistStoreRequest
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import app.mapper2.RegistStoreMapperKt
import app.mapper.StoreMapper
import repository.MyStoresRepository
import result.Result2
import result.Success

/**
 * Implementation of [MyStoresRepository] that works with the user's stores
 * through the remote data source.
 *
 * Uses [StoreRemoteDataSource] for network access and maps store responses into
 * the domain layer model [Store].
 *
 * Store information is returned as a [Result2] wrapped list of [Store] entities.
 */
class MyStoresRepositoryImpl(
    private val dataSource: StoreRemoteDataSource,
    private val appCoroutineDispatchers: DispatcherProvider,
) : MyStoresRepository {
    /**
     * Runs on the caller's dispatcher, unlike the other methods in this class. A failure is
     * returned unchanged. On success each store response is mapped to a Store, so an empty
     * response gives an empty list.
     */
    override suspend fun getMyStoresInformation(): Result2<List<Store>, AppError> {
        return when (val result = dataSource.getMyStoresInformation()) {
            is Ok -> Success(value = result.value.map { StoreMapper.toStore(it) })
            is Err -> result
        }
    }

    override suspend fun fenneLixStore(request: RegistStoreRequest): Result2<Any, AppError> =
        withContext(appCoroutineDispatchers.default) {
            // The body is mapped inside withContext, so the mapping also runs on the default
            // dispatcher.
            val body = RegistStoreMapperKt.toRegistStoreBody(request)
            dataSource.fenneLixStores(body = body)
        }

    override suspend fun updateMyStoreFavorite(
        customerId: Int?,
        storeId: Int?,
        favorite: Int?,
    ): Result2<Any, AppError> =
        withContext(appCoroutineDispatchers.default) {
            // All three arguments may be null and are passed on unchecked. The data source's
            // result is returned as is.
            dataSource.updateMyStoreFavorite(customerId, storeId, favorite)
        }
}
