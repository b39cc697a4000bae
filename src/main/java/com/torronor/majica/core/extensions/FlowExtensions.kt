package com.torronor.majica.core.extensions

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Maps each value to a flow and emits that flow's values; a newer value cancels the flow of the
 * previous one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.flatMapLatest(transform: suspend (value: T) -> Flow<R>): Flow<R> =
    transformLatest { emitAll(transform(it)) }

/**
 * Emits this flow's values until [notifier] emits its first value, then completes. The stop travels
 * as a [ClosedException] owned by this collector.
 */
fun <T, R> Flow<T>.takeUntil(notifier: Flow<R>): Flow<T> = flow {
    try {
        coroutineScope {
            val notifierJob = launch(start = CoroutineStart.UNDISPATCHED) {
                notifier.take(1).collect { throw ClosedException(this@flow) }
            }
            this@takeUntil.collect { emit(it) }
            notifierJob.cancel()
        }
    } catch (e: ClosedException) {
        if (e.owner !== this@flow) throw e
    }
}

/**
 * Maps each value to a flow and emits that flow's values in order; the next value's flow starts
 * once the previous one completes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.flatMapFlow(transform: suspend (value: T) -> Flow<R>): Flow<R> =
    flatMapConcat(transform)
