/*
 * Stores one secret token in DataStore, converting the placeholder to and from Kotlin null so
 * callers see a nullable token. Writes run a caller transform inside DataStore's update, and reads
 * take only the first emitted value. Errors become Failure results through the error mapper.
 */
package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import com.torronor.majica.datalocal.catchingLocalStorageException
import com.torronor.majica.datalocal.model.SECRET_TOKEN_LOCAL_NULL
import com.torronor.majica.datalocal.model.SecretTokenLocal
import com.torronor.majica.domain.model.AppError
import storage.errors.LocalStorageErrorMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger
import result.Failure
import result.Result2
import result.Success
import app.local.store.SecretTokenStore
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Concrete implementation of [SecretTokenStore] using DataStore<SecretTokenLocal>.
 * DataStore cannot hold null, so [SECRET_TOKEN_LOCAL_NULL] stands for "no token".
 */
internal class DataStoreSecretTokenLocalDataSource(
    private val dataStore: DataStore<SecretTokenLocal>,
    private val localErrorMapper: LocalStorageErrorMapper,
) : SecretTokenStore {

    override suspend fun update(transform: suspend (SecretTokenLocal?) -> SecretTokenLocal?): Result2<SecretTokenLocal, AppError.LocalStorageException> = try {
        Success(
            dataStore.updateData { currentSecretTokenLocal ->
                val current = if (currentSecretTokenLocal == SECRET_TOKEN_LOCAL_NULL) null else currentSecretTokenLocal
                // Returning null stores the placeholder, and the Success then carries that
                // placeholder rather than null.
                transform(current) ?: SECRET_TOKEN_LOCAL_NULL
            }
        )
    } catch (t: Throwable) {
        // Rethrowing keeps coroutine cancellation from being reported as a storage Failure.
        if (t is CancellationException) throw t
        Failure(localErrorMapper(t))
    }


    override suspend fun read(): Result2<SecretTokenLocal?, AppError.LocalStorageException> =
        dataStore.data
            .onEach { Logger.debug("secretTokenLocal present=${it != SECRET_TOKEN_LOCAL_NULL}") }
            .map { if (it == SECRET_TOKEN_LOCAL_NULL) null else it }
            .catch { cause ->
                when (cause) {
                    is IOException -> {
                        // A read IOException is reported as no token; any other error is rethrown
                        // to the downstream handler.
                        emit(null)
                    }

                    else -> throw cause
                }
            }
            .catchingLocalStorageException(localErrorMapper)
            .first()
}
