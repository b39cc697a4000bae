package com.github.michaelbull.result.coroutines.binding

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/**
 * Uses a [Mutex] so that concurrent [bind] calls record only the first error,
 * cancelling the scope when that error is recorded.
 */
@PublishedApi
internal class SuspendableResultBindingImpl<E>(
    override val coroutineContext: CoroutineContext,
) : gb.a_2<E> {

    private val w = Mutex()

    //can only be 1 value
    lateinit var internalError: com.github.michaelbull.result.Err<E>

    override suspend fun <V> bind(result: com.github.michaelbull.result.Result<V, E>): V {
        return when (result) {
            is com.github.michaelbull.result.Ok -> result.value
            is com.github.michaelbull.result.Err -> {
                // The lock covers both the check and the assignment, so two errors arriving
                // together cannot both be stored.
                w.lock()
                try {
                    // Only the first error is kept; later ones skip this block.
                    if (!::internalError.isInitialized) {
                        internalError = result
                        wm.a0_2.e(this, BindCancellationException)
                    }
                    // An error result always throws, so bind never returns a value for it.
                    throw BindCancellationException
                } finally {
                    w.unlock()
                }
            }
        }
    }
}
