/*
 * Keeps message references in a DataStore and treats the stored MESSAGE_REFERENCES_LOCAL_NULL
 * sentinel as an absent value, both on reads and in what it hands to an update. update runs the
 * caller's transform inside DataStore.updateData, rethrows cancellation and maps other failures
 * through the LocalStorageErrorMapper. read takes one value from the data flow, turns an
 * IOException into a null result and leaves other errors to catchingLocalStorageException.
 */
package com.torronor.majica.datalocal.datasource

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import androidx.datastore.core.DataStore
import com.torronor.majica.datalocal.catchingLocalStorageException
import com.torronor.majica.datalocal.model.MESSAGE_REFERENCES_LOCAL_NULL
import com.torronor.majica.datalocal.model.MessageReferenceLocal
import com.torronor.majica.domain.model.AppError
import storage.errors.LocalStorageErrorMapper
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger
import result.Failure
import result.Result2
import result.Success
import app.local.store.MessageReferenceStore

class DataStoreMessageReferencesLocalDataSource(
    private val dataStore: DataStore<MessageReferenceLocal>,
    private val localErrorMapper: LocalStorageErrorMapper,
) : MessageReferenceStore {

    override suspend fun update(
        transform: suspend (MessageReferenceLocal?) -> MessageReferenceLocal,
    ): Result2<MessageReferenceLocal, AppError.LocalStorageException> {
        // Any throwable from updateData is caught here, including one thrown by transform, so it
        // can be split into cancellation or a storage error below.
        val outcome: Result2<MessageReferenceLocal, Throwable> = try {
            Success(
                dataStore.updateData {
                    // transform never receives the sentinel; it gets null instead, so it can tell
                    // a first write from an existing value.
                    val currentData = if (it == MESSAGE_REFERENCES_LOCAL_NULL) {
                        null
                    } else {
                        it
                    }
                    transform(currentData)
                }
            )
        } catch (e: Throwable) {
            Failure(e)
        }
        // Cancellation must propagate instead of being mapped to a storage error
        if (outcome is Err) {
            val error = outcome.error
            if (error is CancellationException) {
                throw error
            }
        }
        // On success, the value that updateData stored is returned unchanged.
        return when (outcome) {
            is Ok -> outcome
            is Err -> Failure(localErrorMapper.invoke(outcome.error))
        }
    }

    override suspend fun read(): Result2<MessageReferenceLocal?, AppError.LocalStorageException> {
        // first() stops after one emission, so read returns a single snapshot rather than
        // following later changes.
        return dataStore.data.onEach {
            // Logs a fixed message for each emitted value, before the sentinel is mapped to null.
            Logger.instance.log("secretTokenLocal=<redacted>")
        }.map {
            if (it == MESSAGE_REFERENCES_LOCAL_NULL) {
                null
            } else {
                it
            }
        }.catch {
            // A read IOException gives a null result, the same as a stored sentinel; any other
            // throwable is rethrown to the mapper in catchingLocalStorageException.
            if (it is IOException) {
                emit(null as MessageReferenceLocal?)
            } else {
                throw it
            }
        }.catchingLocalStorageException(localErrorMapper).first()
    }
}
