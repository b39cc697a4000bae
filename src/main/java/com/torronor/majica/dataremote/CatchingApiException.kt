/*
 * Turns thrown errors from remote calls and flows into Failure values holding an
 * AppError.ApiException made by the given ThrowableMapper, and wraps normal results in Success.
 * The two inline functions rethrow CancellationException so that coroutine cancellation is not
 * reported as an API error. The Flow extension wraps each emitted item instead.
 */
package com.torronor.majica.dataremote

import app.mapper.ThrowableMapper
import result.Failure
import result.Result2
import result.Success
import com.torronor.majica.domain.model.AppError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Runs block once. Any other throwable, such as an IOException, is passed to remoteErrorMapper to
 * build the Failure.
 */
internal inline fun <T> catchingApiException(
    remoteErrorMapper: ThrowableMapper,
    block: () -> T,
): Result2<T, AppError.ApiException> {
    return runCatching(block)
        .onFailure {
            // Cancellation must keep propagating instead of becoming an API error
            if (it is CancellationException) throw it
        }
        .fold(
            onSuccess = { Success(it) },
            onFailure = {
                Failure(remoteErrorMapper(it))
            },
        )
}

/**
 * Suspending version with the same rules. Cancellation is rethrown before fold, so it never
 * reaches remoteErrorMapper.
 */
internal suspend inline fun <T> catchingApiException(
    block: suspend () -> T,
    remoteErrorMapper: ThrowableMapper,
): Result2<T, AppError.ApiException> {
    return runCatching { block() }
        .onFailure {
            if (it is CancellationException) throw it
        }
        .fold(
            onSuccess = { Success(it) },
            onFailure = {
                Failure(remoteErrorMapper(it))
            },
        )
}

internal fun <T> Flow<T>.catchingApiException(remoteErrorMapper: ThrowableMapper): Flow<Result2<T, AppError.ApiException>> {
    // The upcast lets catch emit a Failure of the same element type. After that Failure the flow
    // completes, so later upstream items are never delivered.
    return this@catchingApiException
        .map { Success(it) as Result2<T, AppError.ApiException> }
        .catch { emit(Failure(remoteErrorMapper(it))) }
}
