package com.torronor.majica.datalocal

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import result.Result2
import storage.errors.LocalStorageErrorMapper

/**
 * Wraps each value of this flow in a Success; an exception from upstream ends the flow with one
 * Failure holding the error [mapper] makes of it.
 */
fun <T> Flow<T>.catchingLocalStorageException(
    mapper: LocalStorageErrorMapper,
): Flow<Result2<T, AppError.LocalStorageException>> =
    CatchingLocalStorageFlow(this)
        .catch { cause -> emitLocalStorageFailure(this, mapper, cause) }
