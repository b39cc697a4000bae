package apiresult

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

// The two-argument result of the data layer is kotlin-result's Result; these names stand for it.
typealias Result2<V, E> = Result<V, E>
typealias Success<V> = Ok<V>
typealias Failure<E> = Err<E>
