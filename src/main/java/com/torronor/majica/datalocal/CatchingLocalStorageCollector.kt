/*
 * Adapts a Result2 collector to plain values: each emitted value is forwarded downstream wrapped
 * in Success, and no Failure is ever produced here.
 */
package com.torronor.majica.datalocal

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.FlowCollector
import result.Result2
import result.Success

internal class CatchingLocalStorageCollector<T>(
    private val collector: FlowCollector<Result2<T, AppError.LocalStorageException>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            Success(
                value = value,
            ),
        )
    }
}
