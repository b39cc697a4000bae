/*
 * Runs remote work, as a plain block, a suspending block or a flow, wrapping values in Success and
 * turning thrown exceptions into a Failure whose error comes from the given MapperFunction. The
 * block-based forms rethrow CancellationException instead of mapping it.
 */
package com.torronor.majica.dataremote2

import com.github.michaelbull.result.Err
import com.torronor.majica.domain.model.AppError
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.mapper2.MapperFunction
import result.Failure
import result.Result2
import result.Success

inline fun <T> catchingApiException(
    remoteErrorMapper: MapperFunction,
    block: () -> T
): Result2<T, AppError.ApiException> {
    // Catching Throwable captures every failure, cancellation included, so the cancellation check
    // must run before mapping.
    val result: Result2<T, Throwable> = try {
        Success(block())
    } catch (e: Throwable) {
        Failure(e)
    }

    // Cancellation has to propagate instead of being mapped to an API error.
    if (result is Err && result.error is CancellationException) {
        throw result.error
    }

    return when (result) {
        is Success<T> -> result
        is Err -> Failure(remoteErrorMapper.invoke(result.error))
    }
}

suspend inline fun <T> catchingApiException(
    block: suspend () -> T,
    remoteErrorMapper: MapperFunction
): Result2<T, AppError.ApiException> {
    val result: Result2<T, Throwable> = try {
        // The suspending block is awaited inside try, so its exceptions reach the same Failure
        // path.
        Success(block())
    } catch (e: Throwable) {
        Failure(e)
    }

    // Cancellation has to propagate instead of being mapped to an API error.
    if (result is Err && result.error is CancellationException) {
        throw result.error
    }

    return when (result) {
        is Success<T> -> result
        is Err -> Failure(remoteErrorMapper.invoke(result.error))
    }
}

/**
 * An upstream exception becomes one final Failure emission, then the flow completes; exceptions
 * thrown downstream are not caught.
 */
fun <T> Flow<T>.catchingApiException(remoteErrorMapper: MapperFunction): Flow<Result2<T, AppError.ApiException>> =
    map<T, Result2<T, AppError.ApiException>> { Success(it) }
        .catch { e -> emit(Failure(remoteErrorMapper.invoke(e))) }
