package com.torronor.majica.core.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits each value paired with the one before it: (a, b), (b, c), ... The first value alone emits
 * nothing.
 */
fun <T> Flow<T>.pairwise(): Flow<Pair<T, T>> = flow {
    var hasPrevious = false
    var previous: T? = null
    collect { value ->
        @Suppress("UNCHECKED_CAST")
        if (hasPrevious) emit(Pair(previous as T, value))
        previous = value
        hasPrevious = true
    }
}
