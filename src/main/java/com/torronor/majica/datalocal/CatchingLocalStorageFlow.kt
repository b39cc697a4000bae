/*
 * Presents a Flow<T> as a Result2 flow: collect runs the inner flow through
 * CatchingLocalStorageCollector, so each element arrives as Success; an exception from the inner
 * flow propagates out of collect.
 */
package com.torronor.majica.datalocal

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.Result2

internal class CatchingLocalStorageFlow<T>(
    private val flow: Flow<T>,
) : Flow<Result2<T, AppError.LocalStorageException>> {

    override suspend fun collect(collector: FlowCollector<Result2<T, AppError.LocalStorageException>>) {
        flow.collect(
            CatchingLocalStorageCollector(
                collector = collector,
            ),
        )
    }
}
