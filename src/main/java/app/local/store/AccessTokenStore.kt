/*
 * Locally stored access token: observe streams the current value, null when absent, with storage
 * errors, and update rewrites it through a suspend transform.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.datalocal.model.AccessTokenLocal
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow

interface AccessTokenStore {
    fun observe(): Flow<Result<AccessTokenLocal?, AppError.LocalStorageException>>

    suspend fun update(
        transform: suspend (AccessTokenLocal?) -> AccessTokenLocal?,
    ): Result<AccessTokenLocal, AppError.LocalStorageException>
}
