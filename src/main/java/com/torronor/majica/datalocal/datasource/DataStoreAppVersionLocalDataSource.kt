/*
 * Stores one fixed version string in a Preferences DataStore and reads it back, returning each
 * outcome as a Result2 with thrown errors mapped to AppError. Both methods take the same mutex, so
 * within one instance a read never overlaps a write, and each logs its result after the lock is
 * released.
 */
package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.local.store.IdentifierStore
import logging.Logger
import com.torronor.majica.domain.model.AppError
import result.Failure
import result.Result2
import result.Success
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import storage.errors.LocalStorageErrorMapper

class DataStoreAppVersionLocalDataSource(
    private val store: DataStore<Preferences>,
    private val localErrorMapper: LocalStorageErrorMapper
) : IdentifierStore {

    companion object {
        val versionKey = stringPreferencesKey("com.torronor.majica.datalocal.datasource.version")
    }

    /**
     * Guards this instance only; other instances over the same store are not serialized by it.
     */
    private val mutex = Mutex()

    override suspend fun read(): Result2<String?, AppError> {
        val result: Result2<String?, AppError> = mutex.withLock {
            runCatching {
                // An absent key yields null, which is returned as Success(null) rather than as a
                // failure.
                store.data.first()[versionKey]
            }.fold(
                onSuccess = { Success(it) },
                onFailure = {
                    // Cancellation is propagated instead of being reported as an error
                    if (it is CancellationException) throw it
                    Failure(localErrorMapper(it))
                }
            )
        }
        Logger.tag("AppVersionLocalDataSource")
        Logger.log("getVersion $result")
        return result
    }

    override suspend fun create(): Result2<String, AppError> {
        val result: Result2<String, AppError> = mutex.withLock {
            runCatching {
                // edit returns the preferences after the write, so the key is read back from the
                // same update and the !! cannot see it missing.
                store.edit { it[versionKey] = "2.0.7" }[versionKey]!!
            }.fold(
                onSuccess = { Success(it) },
                onFailure = {
                    // Cancellation is propagated instead of being reported as an error
                    if (it is CancellationException) throw it
                    Failure(localErrorMapper(it))
                }
            )
        }
        Logger.tag("AppVersionLocalDataSource")
        Logger.log("update $result")
        return result
    }
}
