/*
 * Keeps one optional caution statement in a DataStore whose type cannot be null, so the
 * placeholder CAUTION_STATEMENT_LOCAL_NULL stands for "no statement". update turns the placeholder
 * into null before calling transform, and turns a null result back into the placeholder before
 * writing. observe does the same mapping on each emitted value. Failures are mapped through
 * localErrorMapper, and cancellation is passed on.
 */
package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import com.torronor.majica.datalocal.catchingLocalStorageException
import com.torronor.majica.datalocal.model.CAUTION_STATEMENT_LOCAL_NULL
import com.torronor.majica.datalocal.model.CautionStatementLocal
import com.torronor.majica.domain.model.AppError
import storage.errors.LocalStorageErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.local.store.CautionStatementStore
import logging.Logger
import result.Failure
import com.github.michaelbull.result.Result
import result.Success
import java.io.IOException
import java.util.concurrent.CancellationException

class DataStoreCautionStatementLocalDataSource(
    private val dataStore: DataStore<CautionStatementLocal>,
    private val localErrorMapper: LocalStorageErrorMapper
) : CautionStatementStore {

    override suspend fun update(transform: suspend (CautionStatementLocal?) -> CautionStatementLocal?):
            Result<CautionStatementLocal, AppError.LocalStorageException> {
        return try {
            // updateData runs the block against the latest stored value and returns what it wrote.
            // If transform returns null, the placeholder is written, so Success holds the
            // placeholder, not null.
            val result = dataStore.updateData { currentMessages ->
                val current = if (currentMessages == CAUTION_STATEMENT_LOCAL_NULL) {
                    null
                } else {
                    currentMessages
                }

                val updated = transform.invoke(current)
                updated ?: CAUTION_STATEMENT_LOCAL_NULL
            }
            Success(result)
        } catch (error: Throwable) {
            // Rethrown so that cancelling the coroutine is not reported as a storage failure.
            if (error is CancellationException) throw error
            Failure(localErrorMapper(error))
        }
    }

    override fun observe(): Flow<Result<CautionStatementLocal?, AppError.LocalStorageException>> {
        return dataStore.data
            .onEach { data ->
                Logger.debug("CautionStatementLocal=$data")
            }
            .map { data ->
                // the stored placeholder stands for "no statement"
                when (data) {
                    CAUTION_STATEMENT_LOCAL_NULL -> null
                    else -> data
                }
            }
            .catch { error ->
                when (error) {
                    is IOException -> {
                        // A read IOException ends the stream with one null, the same as no
                        // statement. Other errors reach catchingLocalStorageException.
                        emit(null)
                    }

                    else -> throw error
                }
            }.catchingLocalStorageException(localErrorMapper)
    }
}
