/*
 * Keeps one OfflineHomeInfoLocal, read as a stream of results and changed by a suspend transform
 * of the current value.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.datalocal.model.OfflineHomeInfoLocal
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow

/**
 * OfflineHomeInfoLocal store with observe and update; errors are typed
 * AppError.LocalStorageException.
 */
interface OfflineHomeInfoStore {
    /**
     * Success may carry null, which differs from a failure carrying LocalStorageException.
     */
    fun observe(): Flow<Result<OfflineHomeInfoLocal?, AppError.LocalStorageException>>

    suspend fun update(
        transform: suspend (OfflineHomeInfoLocal?) -> OfflineHomeInfoLocal?,
    ): Result<OfflineHomeInfoLocal, AppError.LocalStorageException>
}
