/*
 * Runs two Result-returning suspend blocks concurrently and merges their values. Each block runs
 * in its own `async`, which turns an `Err` into a thrown `ZipThrowable`. That throw cancels the
 * sibling and the `coroutineScope`. The outer `catch` turns it back into a failure value. The
 * first overload wraps `transform`'s output in `Ok`, and the second returns `combine`'s own result
 * as it stands.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import result.Failure
import result.Result2

/**
 * Runs both blocks concurrently and combines their values with [transform].
 * A failure of either block cancels the other one and is returned as the result.
 */
internal suspend fun <E, V1, V2, V3> parZip(
    firstBlock: suspend () -> Result<V1, E>,
    secondBlock: suspend () -> Result<V2, E>,
    transform: (V1, V2) -> V3
): Result<V3, E> = try {
    // `awaitAll` returns the values in argument order, so index 0 belongs to the first block and
    // index 1 to the second.
    val values = coroutineScope {
        awaitAll(
            async {
                when (val result = firstBlock()) {
                    is Ok -> result.value
                    is Err -> throw ZipThrowable(result.error)
                }
            },
            async {
                when (val result = secondBlock()) {
                    is Ok -> result.value
                    is Err -> throw ZipThrowable(result.error)
                }
            }
        )
    }
    // The list elements are untyped, and because of erasure these casts are not checked at run
    // time.
    @Suppress("UNCHECKED_CAST")
    Ok(transform(values[0] as V1, values[1] as V2))
} catch (e: ZipThrowable) {
    // If both blocks fail, this holds the error of whichever block threw first. Exceptions other
    // than `ZipThrowable` are not caught here and propagate.
    @Suppress("UNCHECKED_CAST")
    Err(e.value as E)
}

/**
 * 두 작업을 병렬로 실행한 뒤 결과를 결합한다. 하나라도 실패하면 그 실패 값을 반환한다.
 */
@JvmName("parZipResult")
suspend fun <A, B, E, R> parZip(
    firstBlock: suspend () -> Result2<A, E>,
    secondBlock: suspend () -> Result2<B, E>,
    combine: (A, B) -> Result2<R, E>
): Result2<R, E> {
    return try {
        coroutineScope {
            // The destructuring below takes element 0 as `a` and element 1 as `b`, following the
            // order of the `async` calls.
            listOf(
                async {
                    when (val result1 = firstBlock()) {
                        is Ok -> result1.value
                        is Err -> throw ZipThrowable(result1.error)
                    }
                },
                async {
                    when (val result2 = secondBlock()) {
                        is Ok -> result2.value
                        is Err -> throw ZipThrowable(result2.error)
                    }
                },
            ).awaitAll()
        }.let { (a, b) ->
            @Suppress("UNCHECKED_CAST")
            combine(a as A, b as B)
        }
    } catch (e: ZipThrowable) {
        // The caught error is wrapped in `Failure`. `combine` is never called in this case.
        @Suppress("UNCHECKED_CAST")
        Failure(e.value as E)
    }
}
