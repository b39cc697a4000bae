/*
 * Keeps one device UUID in Preferences DataStore, generating a random one on the first read and
 * returning the stored one after that. The check-then-write runs under a mutex, and every outcome,
 * either the UUID or a mapped failure, is logged before it is returned.
 */
package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torronor.majica.domain.model.AppError
import storage.errors.LocalStorageErrorMapper
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import result.Failure
import result.Result2
import result.Success
import app.local.store.DeviceIdStore

class DataStoreUUIDDataSource(
    private val store: DataStore<Preferences>,
    private val localErrorMapper: LocalStorageErrorMapper,
) : DeviceIdStore {

    override suspend fun read(): Result2<String, AppError> {

        // Read the stored UUID, creating and storing a new one on first use
        val localeUUID: Result2<String, AppError> = mutex.withLock {
            try {
                Success(
                    store.data.first()[UUID_KEY]
                        ?: store.edit {
                            it[UUID_KEY] = UUID.randomUUID().toString()
                        }[UUID_KEY]!!
                )
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                Failure(localErrorMapper(throwable))
            }
    }
        Logger.tag("DataStoreUUIDDataSource")
        Logger.debug("UUID: $localeUUID")
        return localeUUID
    }

    /**
     * Without this lock, two first reads could both find no key and store different UUIDs, the
     * later one overwriting a value already returned.
     */
    private val mutex = Mutex()

    private companion object {
        val UUID_KEY : Preferences.Key<String> = stringPreferencesKey("com.torronor.majica.datalocal.datasource.uuid")
    }
}
