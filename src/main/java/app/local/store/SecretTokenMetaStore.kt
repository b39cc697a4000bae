/*
 * Keeps one SecretTokenMetaLocal, followed as a flow and changed by a suspend transform.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.datalocal.model.SecretTokenMetaLocal
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow

/**
 * SecretTokenMetaLocal store with observe and update; errors are typed
 * AppError.LocalStorageException.
 */
interface SecretTokenMetaStore {
    /**
     * Unlike AccessTokenStore, a successful value here is never typed null, so callers need no
     * empty case.
     */
    fun observe(): Flow<Result<SecretTokenMetaLocal, AppError.LocalStorageException>>

    /**
     * The transform both receives and must return a non-null value.
     */
    suspend fun update(
        transform: suspend (SecretTokenMetaLocal) -> SecretTokenMetaLocal,
    ): Result<SecretTokenMetaLocal, AppError.LocalStorageException>
}
