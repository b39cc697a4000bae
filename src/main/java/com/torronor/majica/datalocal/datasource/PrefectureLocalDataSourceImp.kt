/*
 * Reads the bundled prefectures.json asset and parses it into a prefecture list with Moshi, on the
 * default dispatcher. Thrown errors, such as a missing asset or malformed JSON, become
 * AppError.LocalStorageException through LocalStorageErrorMapper. CancellationException is
 * rethrown so the caller's cancellation still takes effect.
 */
package com.torronor.majica.datalocal.datasource

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import android.content.Context
import com.torronor.majica.datalocal.model.PrefectureLocal
import com.torronor.majica.domain.model.AppError
import com.squareup.moshi.JsonAdapter
import app.local.store.PrefectureLocalDataSource
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import storage.errors.LocalStorageErrorMapper
import result.Failure
import result.Result2
import result.Success
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CancellationException

class PrefectureLocalDataSourceImp(
    private val context: Context,
    private val moshiAdapter: JsonAdapter<List<PrefectureLocal>>,
    private val localErrorMapper: LocalStorageErrorMapper,
    private val appCoroutineDispatchers: DispatcherProvider
) : PrefectureLocalDataSource {
    override suspend fun prefectureLocalData(): Result2<List<PrefectureLocal>?, AppError.LocalStorageException> =
        withContext(appCoroutineDispatchers.getDefault()) {
            // The list is nullable because fromJson returns null for a JSON null document, and
            // that null is returned as a success rather than an error.
            val result: Result2<List<PrefectureLocal>?, Throwable> = try {
                Success(
                    BufferedReader(
                        InputStreamReader(
                            context.assets.open("prefectures.json"),
                            Charsets.UTF_8
                        )
                    ).use { it.readText() }.let { moshiAdapter.fromJson(it) }
                )
            } catch (t: Throwable) {
                Failure(t)
            }
            // Cancellation is propagated instead of being mapped to a storage error
            if (result is Err) {
                val error = result.error
                if (error is CancellationException) throw error
            }
            when (result) {
                is Ok -> result
                is Err -> Failure(localErrorMapper(result.error))
            }
        }
}
