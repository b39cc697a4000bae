package common

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

// The two-argument result of the data layer is kotlin-result's Result; these names stand for it.
typealias Success<V> = Ok<V>
typealias Failure<E> = Err<E>
