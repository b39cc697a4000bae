package result

import com.github.michaelbull.result.Result

/** A result written error type first, as the charge view model's result mappers name it: Outcome<E, V> is Result2<V, E>. */
typealias Outcome<E, V> = Result<V, E>
