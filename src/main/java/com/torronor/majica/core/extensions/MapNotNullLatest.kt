package com.torronor.majica.core.extensions

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * Maps each value, dropping null results; a newer value cancels the transform still running for
 * the previous one.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R : Any> Flow<T>.mapNotNullLatest(transform: suspend (value: T) -> R?): Flow<R> =
    transformLatest { value -> transform(value)?.let { emit(it) } }
