/*
 * Suspends until the deferred finishes, returns its result, and rethrows its failure.
 */
package com.torronor.majica.features.message

import kotlinx.coroutines.Deferred

internal suspend fun awaitReference(receiver: Deferred<*>): Any? = receiver.await()
