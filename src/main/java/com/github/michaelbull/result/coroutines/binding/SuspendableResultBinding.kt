package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope

/**
 * Receiver of a suspending [binding] block: [bind] unwraps an Ok or stops the block at the first Err.
 */
interface SuspendableResultBinding<E> : CoroutineScope {
    suspend fun <V> Result<V, E>.bind(): V
}
