/*
 * Keeps one CautionStatementLocal that callers follow as a flow of results or replace through a
 * suspend transform of the current value.
 */
package app.local.store

import com.github.michaelbull.result.Result
import com.torronor.majica.datalocal.model.CautionStatementLocal
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow

/**
 * Same shape as AccessTokenStore: observe plus update, with errors typed
 * AppError.LocalStorageException.
 */
interface CautionStatementStore {
    /**
     * Success may carry null, which is separate from a failure carrying LocalStorageException.
     */
    fun observe(): Flow<Result<CautionStatementLocal?, AppError.LocalStorageException>>

    suspend fun update(
        transform: suspend (CautionStatementLocal?) -> CautionStatementLocal?,
    ): Result<CautionStatementLocal, AppError.LocalStorageException>
}
