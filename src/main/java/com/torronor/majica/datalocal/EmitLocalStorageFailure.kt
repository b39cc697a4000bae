/*
 * Reports a storage error downstream: the mapper turns cause into an
 * AppError.LocalStorageException, which is emitted once as a Failure, suspending until the
 * collector takes it.
 */
package com.torronor.majica.datalocal

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.Result2
import storage.errors.LocalStorageErrorMapper

internal suspend fun <T> emitLocalStorageFailure(
    collector: FlowCollector<Result2<T, AppError.LocalStorageException>>,
    mapper: LocalStorageErrorMapper,
    cause: Throwable,
) {
    collector.emit(
        Failure(
            error = mapper(cause),
        ),
    )
}
