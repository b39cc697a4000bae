package com.torronor.majica.core.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The actions of type [A] in this action stream (a view model's dispatched actions).
 */
inline fun <reified A> Flow<*>.action(): Flow<A> = filterIsInstance<A>()
