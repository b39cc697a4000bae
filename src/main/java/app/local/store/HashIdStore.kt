/*
 * Keeps one HashIdLocal that callers follow as a flow or rewrite with a suspend transform of the
 * current value.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.datalocal.model.HashIdLocal
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow

/**
 * HashIdLocal store with observe and update; errors are typed AppError.LocalStorageException.
 */
interface HashIdStore {
    fun observe(): Flow<Result<HashIdLocal?, AppError.LocalStorageException>>

    /**
     * The transform may return null, yet success is typed as a non-null HashIdLocal.
     */
    suspend fun update(
        transform: suspend (HashIdLocal?) -> HashIdLocal?,
    ): Result<HashIdLocal, AppError.LocalStorageException>
}
