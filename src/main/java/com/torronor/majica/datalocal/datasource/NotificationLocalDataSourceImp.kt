/*
 * Parses a notification JSON string into NotificationDataLocal on the default dispatcher. Failures
 * are converted by LocalStorageErrorMapper into AppError.LocalStorageException, except coroutine
 * cancellation, which is rethrown.
 */
package com.torronor.majica.datalocal.datasource

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.datalocal.model.NotificationDataLocal
import com.torronor.majica.domain.model.AppError
import com.squareup.moshi.JsonAdapter
import datasource.NotificationLocalDataSource
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import storage.errors.LocalStorageErrorMapper
import result.Failure
import result.Result2
import result.Success
import java.util.concurrent.CancellationException

class NotificationLocalDataSourceImp(
    private val moshiAdapter: JsonAdapter<NotificationDataLocal>,
    private val localErrorMapper: LocalStorageErrorMapper,
    private val appCoroutineDispatchers: DispatcherProvider
) : NotificationLocalDataSource {
    override suspend fun parseNotificationLocalData(
        json: String
    ): Result2<NotificationDataLocal, AppError.LocalStorageException> = withContext(appCoroutineDispatchers.getDefault()) {
        val result: Result2<NotificationDataLocal, Throwable> = try {
            // A JSON null makes fromJson return null, so !! throws NullPointerException, which is
            // caught and mapped like malformed input.
            Success(moshiAdapter.fromJson(json)!!)
        } catch (t: Throwable) {
            Failure(t)
        }
        // Cancellation is propagated instead of being mapped to a storage error
        if (result is Err) {
            val error = result.error
            if (error is CancellationException) throw error
        }
        // Ok passes through unchanged; only Err needs the mapper.
        when (result) {
            is Ok -> result
            is Err -> Failure(localErrorMapper(result.error))
        }
    }
}
