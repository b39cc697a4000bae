package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.coroutineScope
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Runs [block] in a child scope; each [SuspendableResultBinding.bind] unwraps an Ok. The first Err
 * cancels the scope and is returned, otherwise the block's value is returned as Ok.
 */
@OptIn(ExperimentalContracts::class)
suspend inline fun <V, E> binding(crossinline block: suspend SuspendableResultBinding<E>.() -> V): Result<V, E> {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }

    lateinit var receiver: SuspendableResultBindingImpl<E>
    return try {
        coroutineScope {
            receiver = SuspendableResultBindingImpl(this.coroutineContext)
            with(receiver) { Ok(block()) }
        }
    } catch (ex: BindCancellationException) {
        receiver.internalError
    }
}
