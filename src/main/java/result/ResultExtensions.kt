package result

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.ResultBinding
import com.github.michaelbull.result.get

/** The Ok value, or null for an Err. */
fun <V, E> Result<V, E>.getOrNull(): V? = get()

/** The Ok value, or null for an Err. */
fun <V, E> Result<V, E>.dataOrNull(): V? = get()

/** Inside a binding: [value] when it is not null, else the binding stops with the Err of [error]. */
inline fun <V : Any, E> ResultBinding<E>.ensureNotNull(value: V?, error: () -> E): V =
    value ?: Err(error()).bind()
