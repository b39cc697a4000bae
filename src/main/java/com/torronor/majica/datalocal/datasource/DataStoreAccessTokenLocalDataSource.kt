package com.torronor.majica.datalocal.datasource

import androidx.datastore.core.DataStore
import app.local.store.AccessTokenStore
import com.torronor.majica.datalocal.catchingLocalStorageException
import com.torronor.majica.datalocal.model.ACCESS_TOKEN_LOCAL_NULL
import com.torronor.majica.datalocal.model.AccessTokenLocal
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import result.Failure
import result.Result2
import result.Success
import storage.errors.LocalStorageErrorMapper
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * [AccessTokenStore] over DataStore<AccessTokenLocal>. DataStore cannot hold null, so
 * [ACCESS_TOKEN_LOCAL_NULL] stands for "no token".
 */
class DataStoreAccessTokenLocalDataSource(
    private val dataStore: DataStore<AccessTokenLocal>,
    private val localErrorMapper: LocalStorageErrorMapper,
) : AccessTokenStore {

    override fun observe(): Flow<Result2<AccessTokenLocal?, AppError.LocalStorageException>> =
        dataStore.data
            .map { if (it == ACCESS_TOKEN_LOCAL_NULL) null else it }
            .catch { cause ->
                // A failed read is shown as a missing token; other errors are mapped below.
                if (cause is IOException) emit(null) else throw cause
            }
            .catchingLocalStorageException(localErrorMapper)

    override suspend fun update(
        transform: suspend (AccessTokenLocal?) -> AccessTokenLocal?,
    ): Result2<AccessTokenLocal, AppError.LocalStorageException> = try {
        Success(
            dataStore.updateData { current ->
                // A null from transform is stored as the sentinel, read back as null.
                transform(if (current == ACCESS_TOKEN_LOCAL_NULL) null else current) ?: ACCESS_TOKEN_LOCAL_NULL
            }
        )
    } catch (cause: Throwable) {
        if (cause is CancellationException) throw cause
        Failure(localErrorMapper(cause))
    }
}
