/*
 * Exposes a DataStore-held HashIdLocal as a nullable value, with HASH_ID_LOCAL_NULL as the stored
 * marker for "no value" in both directions. observe streams reads, and update runs a
 * read-transform-write through DataStore. Both report other errors as
 * AppError.LocalStorageException via localErrorMapper.
 */
package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import app.local.store.HashIdStore
import com.torronor.majica.datalocal.catchingLocalStorageException
import com.torronor.majica.datalocal.model.HashIdLocal
import com.torronor.majica.datalocal.model.HASH_ID_LOCAL_NULL
import com.torronor.majica.domain.model.AppError
import result.Failure
import com.github.michaelbull.result.Result
import result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import storage.errors.LocalStorageErrorMapper
import java.io.IOException
import java.util.concurrent.CancellationException
import logging.Logger

class DataStoreHashIdLocalDataSource(
    private val dataStore: DataStore<HashIdLocal>,
    private val localErrorMapper: LocalStorageErrorMapper
) : HashIdStore {

    override fun observe(): Flow<Result<HashIdLocal?, AppError.LocalStorageException>> =
        dataStore.data
            .onEach { Logger.log("HashIdLocal=$it") }
            .map { loaded ->
                val isNull = loaded == HASH_ID_LOCAL_NULL
                // The marker becomes null, so collectors never see it.
                if (isNull) null else loaded
            }
            .catch { cause ->
                if (cause is IOException) {
                    // A read IOException yields a null value instead of a failure. Other errors go
                    // on to catchingLocalStorageException.
                    emit(null)
                } else {
                    throw cause
                }
            }
            .catchingLocalStorageException(localErrorMapper)

    /**
     * Applies [transform] to the stored value and persists the result.
     */
    override suspend fun update(
        transform: suspend (HashIdLocal?) -> HashIdLocal?
    ): Result<HashIdLocal, AppError.LocalStorageException> {
        return try {
            val updated = dataStore.updateData { current ->
                val safeCurrent = if (current == HASH_ID_LOCAL_NULL) null else current
                // A null from transform is stored as the marker, because the DataStore type cannot
                // hold null.
                transform(safeCurrent) ?: HASH_ID_LOCAL_NULL
            }
            // After a null from transform, this carries the marker, not null.
            Success(updated)
        } catch (cause: CancellationException) {
            // Rethrown so coroutine cancellation is not reported as a Failure.
            throw cause
        } catch (cause: Throwable) {
            Failure(localErrorMapper(cause))
        }
    }
}
