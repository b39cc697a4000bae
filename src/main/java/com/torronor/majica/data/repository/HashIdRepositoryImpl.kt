package com.torronor.majica.data.repository

import app.dispatch.DispatcherProvider
import app.local.store.HashIdStore
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.Result2

/**
 * The member's hash id as HomeRepositoryImpl stores it from the home information.
 */
class HashIdRepositoryImpl(
    private val hashIdLocalDataSource: HashIdStore,
    private val appCoroutineDispatchers: DispatcherProvider,
) {
    /**
     * The stored hash id, null while none is stored; mapped on the default dispatcher.
     */
    fun getHashIdLocal(): Flow<Result2<String?, AppError.LocalStorageException>> =
        HashIdLocalFlowMapper(hashIdLocalDataSource.observe())
            .flowOn(appCoroutineDispatchers.default)
}
