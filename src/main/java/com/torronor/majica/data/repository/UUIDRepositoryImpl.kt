package com.torronor.majica.data.repository

import com.torronor.majica.domain.model.AppError
import dispatch.AppCoroutineDispatchers
import kotlinx.coroutines.withContext
import local.UUIDLocalDataSource
import repository.UUIDRepository
import result.Result2

class UUIDRepositoryImpl(
    private val uuidLocalDataSource: UUIDLocalDataSource,
    private val appCoroutineDispatchers: AppCoroutineDispatchers
) : UUIDRepository {
    /**
     * The local read runs on the io dispatcher, so this can be called from any coroutine context.
     */
    override suspend fun getUUID(): Result2<String, AppError> = withContext(appCoroutineDispatchers.io) {
        uuidLocalDataSource.getUUID()
    }
}
