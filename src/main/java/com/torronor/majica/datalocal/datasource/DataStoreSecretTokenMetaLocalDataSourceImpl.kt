/*
 * Wraps a DataStore of secret token meta so that writes and observation return Result2 instead of
 * throwing. update passes the caller's transform to DataStore.updateData, and observe maps each
 * stored value to Success. Storage errors become AppError.LocalStorageException through the shared
 * mapper, while coroutine cancellation is always rethrown.
 */
package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import com.torronor.majica.datalocal.model.SECRET_TOKEN_META_LOCAL_NULL
import com.torronor.majica.datalocal.model.SecretTokenMetaLocal
import com.torronor.majica.domain.model.AppError
import storage.errors.LocalStorageErrorMapper
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger
import result.Failure
import result.Result2
import result.Success
import app.local.store.SecretTokenMetaStore

class DataStoreSecretTokenMetaLocalDataSourceImpl(
    private val dataStore: DataStore<SecretTokenMetaLocal>,
    private val localErrorMapper: LocalStorageErrorMapper,
) : SecretTokenMetaStore {
    override suspend fun update(
        transform: suspend (SecretTokenMetaLocal) -> SecretTokenMetaLocal
    ): Result2<SecretTokenMetaLocal, AppError.LocalStorageException> {
        return try {
            Success(dataStore.updateData(transform))
        } catch (t: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops; wrapping it in
            // Failure would hide the cancel.
            if (t is CancellationException) throw t
            Failure(localErrorMapper(t))
        }
    }

    override fun observe(): Flow<Result2<SecretTokenMetaLocal, AppError.LocalStorageException>> =
        dataStore.data
            .onEach {
                Logger.debug("secretTokenLocal emitted")
            }
            // A read failure of the store falls back to the empty token meta
            .catch {
                // Flow.catch ends the stream after this emission, so after an IOException a
                // subscriber gets the empty meta once and then completion.
                if (it is IOException)
                    emit(SECRET_TOKEN_META_LOCAL_NULL)
                else throw it
            }
            .map<SecretTokenMetaLocal, Result2<SecretTokenMetaLocal, AppError.LocalStorageException>> { Success(it) }
            .catch { emit(Failure(localErrorMapper(it))) }
}
