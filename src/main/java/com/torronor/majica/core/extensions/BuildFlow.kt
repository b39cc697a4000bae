package com.torronor.majica.core.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Runs block for each value of upstream, one at a time, and emits what it returns. A value that
 * arrives while block runs waits for it.
 */
fun <T, R> buildFlow(upstream: Flow<T>, block: suspend (T) -> R): Flow<R> =
    upstream.map { block(it) }
