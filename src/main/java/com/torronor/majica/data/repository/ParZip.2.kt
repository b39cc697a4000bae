package com.torronor.majica.data.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import result.Failure
import result.Result2
import result.Success

/**
 * 두 작업을 병렬로 실행한 뒤 결과를 결합한다. 하나라도 실패하면 그 실패 값을 반환한다.
 */
suspend fun <A, B, E, R> parZip(
    firstBlock: suspend () -> Result2<A, E>,
    secondBlock: suspend () -> Result2<B, E>,
    combine: (A, B) -> Result2<R, E>
): Result2<R, E> {
    return try {
        // If either block fails, its ZipThrowable cancels the other async and coroutineScope
        // rethrows it. Exceptions of any other type still propagate to the caller.
        coroutineScope {
            listOf(
                async {
                    when (val result1 = firstBlock()) {
                        is Success -> result1.value
                        is Failure -> throw ZipThrowable(result1.value)
                    }
                },
                async {
                    when (val result2 = secondBlock()) {
                        is Success -> result2.value
                        is Failure -> throw ZipThrowable(result2.value)
                    }
                },
            ).awaitAll()
        }.let { (a, b) ->
            @Suppress("UNCHECKED_CAST")
            combine(a as A, b as B)
        }
    } catch (e: ZipThrowable) {
        // This cast is unchecked at runtime because E is erased.
        @Suppress("UNCHECKED_CAST")
        Failure(e.value as E)
    }
}
