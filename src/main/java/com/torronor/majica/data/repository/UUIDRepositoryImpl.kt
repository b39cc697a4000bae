/*
 * Reads the stored device identifier on the io dispatcher and hands back the store's Result2
 * unchanged, with no mapping or logging.
 */
package com.torronor.majica.data.repository

import com.torronor.majica.domain.model.AppError
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import app.local.store.DeviceIdStore
import repository.UUIDRepository
import result.Result2

class UUIDRepositoryImpl(
    private val uuidLocalDataSource: DeviceIdStore,
    private val appCoroutineDispatchers: DispatcherProvider
) : UUIDRepository {
    /**
     * Switching to the io dispatcher moves the store read off the caller's coroutine context.
     */
    override suspend fun getUUID(): Result2<String, AppError> = withContext(appCoroutineDispatchers.io) {
        uuidLocalDataSource.read()
    }
}
