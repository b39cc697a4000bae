package com.torronor.majica.data.repository

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Runs both blocks concurrently and combines their values with [transform].
 * A failure of either block cancels the other one and is returned as the result.
 */
internal suspend fun <E, V1, V2, V3> parZip(
    firstBlock: suspend () -> Result<V1, E>,
    secondBlock: suspend () -> Result<V2, E>,
    transform: (V1, V2) -> V3
): Result<V3, E> = try {
    // If either block fails, its ZipThrowable cancels the other child and is rethrown out of this
    // scope.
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
    // awaitAll keeps argument order, so index 0 holds the first block's value and index 1 the
    // second's.
    @Suppress("UNCHECKED_CAST")
    Ok(transform(values[0] as V1, values[1] as V2))
} catch (e: ZipThrowable) {
    // Each ZipThrowable caught here wraps an E from one of the two blocks above.
    @Suppress("UNCHECKED_CAST")
    Err(e.error as E)
}
