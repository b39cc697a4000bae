/*
 * Local secret token: read gives it or null, and update hands the current value, possibly null, to
 * a suspend transform that may also return null.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.datalocal.model.SecretTokenLocal
import com.torronor.majica.domain.model.AppError

interface SecretTokenStore {
    suspend fun read(): Result<SecretTokenLocal?, AppError.LocalStorageException>

    suspend fun update(
        transform: suspend (SecretTokenLocal?) -> SecretTokenLocal?,
    ): Result<SecretTokenLocal, AppError.LocalStorageException>
}
