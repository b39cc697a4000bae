/*
 * Keeps one optional offline home info record in a DataStore, with writes as a transform and reads
 * as a flow of results. Reads turn the stored placeholder into null, and writes turn a null result
 * back into the placeholder. Errors other than cancellation become a Failure built by the error
 * mapper.
 */
package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import com.torronor.majica.datalocal.model.OFFLINE_HOME_INFO_LOCAL_NULL
import com.torronor.majica.datalocal.model.OfflineHomeInfoLocal
import com.torronor.majica.domain.model.AppError
import storage.errors.LocalStorageErrorMapper
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import result.Failure
import result.Result2
import result.Success
import app.local.store.OfflineHomeInfoStore

class DataStoreOfflineHomeInfoLocalDataSource(
    private val dataStore: DataStore<OfflineHomeInfoLocal>,
    private val localErrorMapper: LocalStorageErrorMapper,
) : OfflineHomeInfoStore {

    override suspend fun update(
        transform: suspend (OfflineHomeInfoLocal?) -> OfflineHomeInfoLocal?,
    ): Result2<OfflineHomeInfoLocal, AppError.LocalStorageException> {
        return try {
            // The stored placeholder stands for "no value"; callers only see null.
            Success(
                dataStore.updateData {
                    // When the transform returns null the placeholder is written, so the returned
                    // Success holds the placeholder, not null.
                    transform(if (it == OFFLINE_HOME_INFO_LOCAL_NULL) null else it) ?: OFFLINE_HOME_INFO_LOCAL_NULL
                }
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still reaches the caller instead
            // of becoming a Failure.
            if (e is CancellationException) throw e
            Failure(localErrorMapper(e))
        }
    }

    override fun observe(): Flow<Result2<OfflineHomeInfoLocal?, AppError.LocalStorageException>> =
        dataStore.data
            .map { if (it == OFFLINE_HOME_INFO_LOCAL_NULL) null else it }
            .catch {
                // A read IOException emits a single null, which the next map wraps as
                // Success(null), and then the flow ends; any other error goes on to the final
                // catch.
                if (it is IOException) emit(null) else throw it
            }
            .map<OfflineHomeInfoLocal?, Result2<OfflineHomeInfoLocal?, AppError.LocalStorageException>> { Success(it) }
            .catch { emit(Failure(localErrorMapper(it))) }
}
