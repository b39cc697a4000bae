package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex

/**
 * Uses a [Mutex] so that concurrent [bind] calls record only the first error,
 * cancelling the scope when that error is recorded.
 */
@PublishedApi
internal class SuspendableResultBindingImpl<E>(
    override val coroutineContext: CoroutineContext,
) : SuspendableResultBinding<E> {

    private val w = Mutex()

    //can only be 1 value
    lateinit var internalError: Err<E>

    override suspend fun <V> Result<V, E>.bind(): V {
        return when (this) {
            is Ok -> value
            is Err -> {
                // The lock covers both the check and the assignment, so two errors arriving
                // together cannot both be stored.
                w.lock()
                try {
                    // Only the first error is kept; later ones skip this block.
                    if (!::internalError.isInitialized) {
                        internalError = this
                        this@SuspendableResultBindingImpl.cancel(BindCancellationException)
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
