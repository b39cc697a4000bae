package com.torronor.majica.core.extensions

import kotlinx.coroutines.flow.Flow

/**
 * Maps each action to the flow of its work; while one action's work runs, further actions are
 * dropped (a second tap does not start a second request), as flatMapFirst.
 */
fun <T, R> Flow<T>.flatMapAction(transform: suspend (T) -> Flow<R>): Flow<R> = flatMapFirst(transform)
